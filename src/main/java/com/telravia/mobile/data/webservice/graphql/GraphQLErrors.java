/*
 * Takes the errors of a GraphQL answer and throws at most one exception, chosen by each error's
 * extensions category. Errors with category "user" take priority: the first of them becomes a
 * GraphQLUserException carrying its message and field. Only when no error has that category does
 * the first error become a GraphQLNonUserException with its message. The iterable is walked twice,
 * so a second iterator() call must yield the same items.
 */
package com.telravia.mobile.data.webservice.graphql;

import com.telravia.mobile.exception.GraphQLNonUserException;
import com.telravia.mobile.exception.GraphQLUserException;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/** Turns the errors of a GraphQL answer into the exception the caller sees. */
public final class GraphQLErrors {

    /**
     * Returns normally only for an empty iterable, because every error either has category "user"
     * or does not, so one of the two loops finds it. Example: for [A(category "internal"),
     * B(category "user", field "zip")], B's user exception is thrown even though A comes first.
     */
    public static final void maybeThrowError(Iterable iterable) {
        try {
            Object userError;
            Object nonUserError;
            Iterator userIterator = iterable.iterator();
            while (true) {
                if (userIterator.hasNext()) {
                    userError = userIterator.next();
                    ErrorExtension errorExtension = ((Error) userError).extensions;
                    // areEqual accepts null, so an error with no extensions or no category is not
                    // matched here and counts as non-user.
                    if (Intrinsics.areEqual(errorExtension != null ? errorExtension.category : null, "user")) {
                        break;
                    }
                } else {
                    userError = null;
                    break;
                }
            }
            Error error = (Error) userError;
            if (error != null) {
                String message = error.message;
                ErrorExtension errorExtension2 = error.extensions;
                throw new GraphQLUserException(message, errorExtension2 != null ? errorExtension2.field : null);
            }
            Iterator nonUserIterator = iterable.iterator();
            while (true) {
                if (nonUserIterator.hasNext()) {
                    nonUserError = nonUserIterator.next();
                    ErrorExtension errorExtension3 = ((Error) nonUserError).extensions;
                    // The first pass found no user error, so this matches the first element.
                    if (!Intrinsics.areEqual(errorExtension3 != null ? errorExtension3.category : null, "user")) {
                        break;
                    }
                } else {
                    nonUserError = null;
                    break;
                }
            }
            Error error2 = (Error) nonUserError;
            if (error2 != null) {
                throw new GraphQLNonUserException(error2.message);
            }
        } catch (Throwable e) {
            // Every throwable, including the two exceptions above and the NullPointerException
            // from a null iterable, leaves unchanged. rethrow only lets it pass without being
            // wrapped or declared.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so thrown leaves as it is, checked or not. The
     * declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
