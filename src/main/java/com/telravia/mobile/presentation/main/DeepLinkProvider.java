/*
 * Builds VIEW intents aimed at MainActivity whose data is an https URL on the technical host read
 * from the host repository. createTicket and provideEntityIntent both return null while no
 * technical host is known. Entity intents pick their path from the entity class, falling back to a
 * caller-given path. The repository must be a HostRepositoryImpl, because both methods cast to it
 * before reading the host.
 */
package com.telravia.mobile.presentation.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telravia.mobile.data.repository.HostRepositoryImpl;
import com.telravia.mobile.domain.repository.HostRepository;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.task.Task;
import com.telravia.mobile.model.ui.TicketData;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class DeepLinkProvider {
    public final Application application;
    public final HostRepository hostRepository;

    public DeepLinkProvider(Application application, HostRepository hostRepository) {
        Intrinsics.checkNotNullParameter(hostRepository, "hostRepository");
        this.application = application;
        this.hostRepository = hostRepository;
    }

    /**
     * The URL has scheme https, the given host, and path split on '/'. For example,
     * "orders/42/edit" becomes three segments. OkHttp's builder rejects a malformed host with an
     * IllegalArgumentException.
     */
    public static Uri createUri(String host, String path) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host(host);
        Intrinsics.checkNotNullParameter(path, "pathSegments");
        // Each '/'-separated part becomes a path segment, encoded as needed.
        builder.addPathSegments(path);
        // The OkHttp URL is turned into an Android Uri by way of its string form.
        Uri parse = Uri.parse(builder.build().toString());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    /**
     * Attaches ticketData under the extra "tickets.create_ticket_data" so MainActivity can open
     * the ticket form prefilled.
     */
    public final Intent createTicket(TicketData ticketData) {
        String technicalHost = ((HostRepositoryImpl) this.hostRepository).getTechnicalHost();
        if (technicalHost != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
            // context.
            return new Intent("android.intent.action.VIEW", createUri(technicalHost, "tickets/add"), this.application, MainActivity.class).putExtra("tickets.create_ticket_data", ticketData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return null;
    }

    /**
     * For cls Order and id "42" the path is orders/42/edit, and for Customer it is customers/42.
     * An unmatched class with a null fallbackPath yields no intent.
     */
    public final Intent provideEntityIntent(Class cls, String id, String fallbackPath) {
        Uri uri;
        Intrinsics.checkNotNullParameter(id, "id");
        String technicalHost = ((HostRepositoryImpl) this.hostRepository).getTechnicalHost();
        if (technicalHost == null) {
            return null;
        }
        if (Intrinsics.areEqual(cls, Order.class)) {
            uri = createUri(technicalHost, "orders/" + id + "/edit");
        } else if (Intrinsics.areEqual(cls, Customer.class)) {
            uri = createUri(technicalHost, "customers/".concat(id));
        } else if (Intrinsics.areEqual(cls, CustomerCorporate.class)) {
            uri = createUri(technicalHost, "customers-corporate/".concat(id));
        } else if (Intrinsics.areEqual(cls, Task.Set1.class)) {
            uri = createUri(technicalHost, "tasks/" + id + "/edit");
        } else if (fallbackPath != null) {
            uri = createUri(technicalHost, fallbackPath);
        } else {
            uri = null;
        }
        if (uri != null) {
            // New-task flag for the same reason as in createTicket, since the application context
            // starts the activity.
            return new Intent("android.intent.action.VIEW", uri, this.application, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return null;
    }
}
