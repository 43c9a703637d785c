/*
 * Context, string and theme helpers for Android UI code. Several of them resolve theme attributes
 * or colours, with fallbacks when an attribute is missing. Others parse colours and URL hosts
 * without throwing, post a RecyclerView scroll, and format a delivery time interval into a
 * localized string. The methods keep no state; resolveBoolean and resolveTypedValueOrThrow both
 * build on resolve.
 */
package com.telravia.core.android;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpPresenter;
import com.telravia.mobile.domain.interactor.MergedUseCase;
import com.telravia.mobile.R;
import com.telravia.mobile.data.webservice.graphql.Error;
import com.telravia.mobile.data.webservice.graphql.ErrorExtension;
import com.telravia.mobile.exception.GraphQLNonUserException;
import com.telravia.mobile.exception.GraphQLUserException;
import com.telravia.mobile.model.order.delivery.TimeInterval;
import com.telravia.mobile.presentation.app.drawable.TextDrawable;
import com.telravia.mobile.presentation.app.fragment.QueryFilterWDebouncePresenter;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ExceptionsKt;
import kotlin.time.DurationKt;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;


public abstract class StringKt {
    /**
     * Reads the attribute from the fixed blue theme style instead of the context's current theme,
     * and gives 0 when the style lacks it. The TypedArray is recycled before returning, so it is
     * not reused.
     */
    public static final int getBlueThemeColorId(Context context, int attr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(R.style.Theme_App_Blue, new int[]{attr});
        int color = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        return color;
    }

    public static final int getFilterVPreviewFieldsDrawableResId(boolean withDot) {
        return withDot ? R.drawable.ic_view_settings_wdot : R.drawable.ic_view_settings;
    }

    /**
     * The colour comes from colorOnSurfaceLight in the blue style, so it does not follow the
     * caller's theme.
     */
    public static final TextDrawable getSymbolIcon(Context context, String symbol) {
        int blueThemeColorId = getBlueThemeColorId(context, R.attr.colorOnSurfaceLight);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return new TextDrawable(symbol, resources, (Integer) 16, (Integer) blueThemeColorId);
    }

    /**
     * Returns "" when the builder accepts the string as a host, and the builder keeps that host.
     * Otherwise the string goes to HttpUrl.get, and its host is returned. "" is returned when
     * get gives null or throws IllegalArgumentException.
     */
    public static final String getUrlHost(String url, HttpUrl.Builder builder) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(builder, "httpUrlBuilder");
        try {
            // On success the builder keeps this host, so the builder passed in is changed as a
            // side effect.
            builder.host(url);
            return "";
        } catch (Exception e) {
            HttpUrl httpUrl = null;
            try {
                httpUrl = HttpUrl.get(url);
            } catch (IllegalArgumentException e2) {
            }
            if (httpUrl != null) {
                String host = httpUrl.host();
                if (host != null) {
                    return host;
                }
            }
            return "";
        }
    }

    public static final Integer parseColor(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        try {
            // An empty string returns null before Color.parseColor runs. Malformed strings and
            // unknown colour names are caught below and also give null.
            if (value.length() == 0) {
                return null;
            }
            return Integer.valueOf(Color.parseColor(value));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static final void postScrollToFirstPosition(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        // Posting puts the scroll on the view's message queue, so it runs after work already
        // queued there, such as a pending adapter update.
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }

    public static TypedValue resolve(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value. The result is null
        // when the theme does not define the attribute.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue resolve = resolve(context, attr);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN. Any other type, or a missing attribute, gives
        // defaultValue.
        return (resolve == null || resolve.type != 18) ? defaultValue : resolve.data != 0;
    }

    public static TypedValue resolveTypedValueOrThrow(Context context, String componentName, int attr) {
        TypedValue resolve = resolve(context, attr);
        if (resolve != null) {
            return resolve;
        }
        // The message names the component and the attribute's resource name, so a missing theme
        // attribute is easy to find.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    public static final void sendMessageToDebounce(QueryFilterWDebouncePresenter queryFilterWDebouncePresenter) {
        Intrinsics.checkNotNullParameter(queryFilterWDebouncePresenter, "<this>");
        // The chain (built once, while no live subscription exists) is the Kotlin one in Debounce.kt.
        DebounceKt.sendMessageToDebounceOf(queryFilterWDebouncePresenter);
    }

    /**
     * Equal ends collapse to one value; for example, from "10:00" to "10:00" gives "10:00".
     * One-sided intervals use the from-only or to-only string. If both ends are null, getCustom is
     * returned, and it may be null.
     */
    public static final String toLocalizedString(TimeInterval timeInterval, Context context) {
        String from = timeInterval.getFrom();
        String to = timeInterval.getTo();
        if (from != null && to != null) {
            return Intrinsics.areEqual(from, to) ? from : context.getString(R.string.time_interval_from_to, from, to);
        }
        if (from != null) {
            return context.getString(R.string.time_interval_from, from);
        }
        if (to != null) {
            return context.getString(R.string.time_interval_to, to);
        }
        return timeInterval.getCustom();
    }

}
