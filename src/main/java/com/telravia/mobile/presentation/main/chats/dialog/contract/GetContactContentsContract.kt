package com.telravia.mobile.presentation.main.chats.dialog.contract

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customer.phone.CustomerPhone
import java.time.LocalDate

/**
 * Picks a phone contact from the device's contacts app and reads its name, phone and e-mail.
 */
class GetContactContentsContract(private val application: Application) :
    ActivityResultContract<String, GetContactContentsContract.PhoneContact?>() {

    /** The parts of a device contact that the app copies into an order or a customer. */
    data class PhoneContact(
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val phone: String?,
        val email: String?,
        /** The contact's postal address as one line; null when it has none. */
        val address: String? = null,
        /** The contact's birthday; null when it has none or its year is unknown. */
        val birtDay: LocalDate? = null,
    ) {
        /** The phone as a customer's phone list: one phone, or none. */
        fun toConnectionCustomerPhone(): Connection<CustomerPhone>? =
            phone?.let { Connection(node = mutableListOf(CustomerPhone(number = it))) }

        /** The postal address as a customer's main address, kept as its text; null without one. */
        fun toCustomerAddresss(): CustomerAddress? =
            address?.let { CustomerAddress(isMain = true, text = it) }
    }

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): PhoneContact? {
        val contactUri = intent?.data ?: return null
        val contactId = contactUri.lastPathSegment ?: return null
        val resolver = application.contentResolver
        var firstName: String? = null
        var lastName: String? = null
        var patronymic: String? = null
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
            null,
        )?.use {
            if (it.moveToFirst()) {
                firstName = it.getString(0)
                lastName = it.getString(1)
                patronymic = it.getString(2)
            }
        }
        return PhoneContact(
            firstName = firstName,
            lastName = lastName,
            patronymic = patronymic,
            phone = firstValue(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId),
            email = firstValue(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId),
            address = firstValue(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID, contactId),
            birtDay = birthday(contactId),
        )
    }

    /** The contact's birthday event, when its date is a full ISO date (yyyy-MM-dd). */
    private fun birthday(contactId: String): LocalDate? =
        application.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Event.START_DATE),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? AND " +
                "${ContactsContract.CommonDataKinds.Event.TYPE} = ?",
            arrayOf(
                contactId,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY.toString(),
            ),
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) runCatching { LocalDate.parse(cursor.getString(0)) }.getOrNull() else null
        }

    private fun firstValue(uri: Uri, column: String, idColumn: String, contactId: String): String? =
        application.contentResolver.query(uri, arrayOf(column), "$idColumn = ?", arrayOf(contactId), null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
}
