/*
 * Inflates a dialog layout under the app's theme, checks that the views its fragment looks up
 * exist with the expected classes, and checks that a set of drawable ids written as literals in
 * the code resolve.
 */
package com.telravia.mobile

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.telravia.mobile.features.banners.presentation.common.R as BannersR

@RunWith(AppTestRunner::class)
class ResourcesTest {

    /**
     * Inflation resolves the layout's theme attributes from this theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Blue)

    @Test
    fun layoutInflatesWithTheIdsItsBindingLooksUp() {
        // Passing no parent means only the view tree is built, which is all that the lookups below
        // need.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_locked_feature, null)
        // LockedFeatureDialogFragment looks these up; btnClose and ivNewsIcon also go through the banners R.
        assertTrue(root.findViewById<View>(BannersR.id.btnClose) is Button)
        assertTrue(root.findViewById<View>(BannersR.id.ivNewsIcon) is ImageView)
        assertTrue(root.findViewById<View>(R.id.tvNewsTitle) is TextView)
        assertNotNull(root.findViewById<View>(R.id.btnApply))
    }

    @Test
    fun drawableIdsHardCodedInTheCodeResolve() {
        // OrderHeaderAdapter$MarksBinder, EditCustomerCorporateFragment and PaddedImageSpan use these literals.
        for (id in intArrayOf(2131231215, 2131231216, 2131231254, 2131231255, 2131231596, 2131231597, 2131231629, 2131231630, 2131231648)) {
            // Each literal id must resolve to a drawable in the app's resources, or the test
            // fails.
            assertNotNull(context.getDrawable(id))
        }
    }
}
