/*
 * Collects many unrelated callback, adapter and use-case behaviours in one class, each reading the
 * single untyped field zza and casting it to the type that behaviour expects. Depending on the
 * method, zza holds an ArrayDeque of byte strings, a repository, a listener, a layout, an encoder
 * builder, a Type or a consumer. The constructor used therefore decides which methods can run:
 * calling a method whose cast does not match the stored object throws ClassCastException. Apart
 * from the stack pushes in zzb and the inset bookkeeping on the layout, methods keep no state
 * between calls.
 */
package com.telravia.mobile.domain.interactor;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.telravia.mobile.presentation.app.RepositoryCallable;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgg;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzor;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.zzw;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton$OnPressedChangeListener;
import com.google.android.material.internal.MaterialCheckable$OnCheckedChangeListener;
import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.android.play.core.appupdate.zzc;
import com.google.android.play.core.appupdate.zzk;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;
import com.telravia.mobile.data.repository.ApplicationRepositoryImpl;
import com.telravia.mobile.data.repository.CustomerRepositoryImpl;
import com.telravia.mobile.data.repository.SettingsRepositoryImpl;
import com.telravia.mobile.domain.repository.ApplicationRepository;
import com.telravia.mobile.domain.repository.CustomerRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType;
import com.telravia.mobile.model.flavour.Flavour;
import com.telravia.mobile.model.settings.Settings;
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.util.NotificationLite$ErrorNotification;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS$Neighbors;

import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory$CallCancelCompletableFuture;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.OkHttpCall;

/**
 * Implements each listed interface through the same instance; only the methods whose zza cast
 * matches the object given at construction are usable.
 */
public final class zzb implements zzor, zzgu, OnApplyWindowInsetsListener
        , MaterialButton$OnPressedChangeListener, MaterialCheckable$OnCheckedChangeListener, zzaf,
        SuccessContinuation, Consumer, DFS$Neighbors, CallAdapter {
    /**
     * Shared by every method and cast on each use; nothing here checks that it holds the expected
     * type.
     */
    public Object zza;

    // Pushes a byte string onto the stack held in zza, merging smaller entries so the rope stays balanced by depth.
    public final void zzb(zzdb byteString) {
        Object obj = zza;
        if (byteString.zzh()) {
            int size = byteString.zzd();
            int[] minLengths = zzgg.zza;
            int binarySearch = Arrays.binarySearch(minLengths, size);
            if (binarySearch < 0) {
                // A miss returns minus the insertion point minus one, so a result of -4 (insertion
                // point 3) becomes index 2, the last table entry not larger than size.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // The threshold of the next bucket up decides whether the current stack top is too
            // short to sit under this string.
            int nextMinLength = zzgg.zzc(binarySearch + 1);
            // An empty stack, or a top at least that long, takes the plain push below; otherwise
            // shorter neighbours are merged first.
            if ((!((ArrayDeque) obj).isEmpty()) && ((zzdb) ((ArrayDeque) obj).peek()).zzd() < nextMinLength) {
                int minLength = zzgg.zzc(binarySearch);
                zzdb left = (zzdb) ((ArrayDeque) obj).pop();
                // Each entry popped here is older than left, so it is joined on the left side to
                // keep the byte order of the original sequence.
                while (!((ArrayDeque) obj).isEmpty() && ((zzdb) ((ArrayDeque) obj).peek()).zzd() < minLength) {
                    zzdb pop = (zzdb) ((ArrayDeque) obj).pop();
                    left = new zzgg(pop, left);
                }
                // The merged run of short entries becomes the left child and the incoming string
                // the right child.
                zzgg rope = new zzgg(left, byteString);
                // Keeps folding stack entries into the growing node until the top is at least the
                // minimum length of the bucket above the node's size, so lengths stay ordered on
                // the stack.
                while (!((ArrayDeque) obj).isEmpty()) {
                    int ropeSize = rope.zzc;
                    int binarySearch2 = Arrays.binarySearch(minLengths, ropeSize);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    int upperMinLength = zzgg.zzc(binarySearch2 + 1);
                    if (((zzdb) ((ArrayDeque) obj).peek()).zzd() >= upperMinLength) {
                        break;
                    }
                    zzdb next = (zzdb) ((ArrayDeque) obj).pop();
                    rope = new zzgg(next, rope);
                }
                ((ArrayDeque) obj).push(rope);
            } else {
                ((ArrayDeque) obj).push(byteString);
            }
        } else if (byteString instanceof zzgg) {
            // A zzgg node for which zzh() is false is split, and its two children are pushed left
            // then right so their order is kept.
            zzgg concatenated = (zzgg) byteString;
            zzb(concatenated.zzd);
            zzb(concatenated.zze);
        } else {
            // Only the two known kinds are handled; any other subclass is rejected rather than
            // pushed.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(byteString.getClass()));
        }
    }

    public zzb() {
    }

    public zzb(Object zza) {
        this.zza = zza;
    }

    /**
     * Only 24 stores a LinkedHashSet; 20 and every other value leave zza null.
     */
    public zzb(int i) {
        if (i != 20) {
            if (i == 24) {
                zza = new LinkedHashSet();
            } else {
                zza = null;
            }
        }
    }

    @Override
    public final void zza(String str, int i, Throwable th, byte[] bArr, Map map) {
        zznv handler = (zznv) zza;
        handler.zzb(str, i, th, bArr, map);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty also treats null as empty, so both null and "" take the logging path
        // below.
        if (!TextUtils.isEmpty(str)) {
            zzjq client = (zzjq) zza;
            zzhy shimmer = (zzhy) client.mShimmer;
            shimmer.getClass();
            // A non-empty first argument is always rejected after reading the client's field.
            throw new IllegalStateException("Unexpected call on client side");
        }
        zzjq client = (zzjq) zza;
        ((DefaultClock) client.zzb()).getClass();
        // Logs under the fixed "auto" origin with the wall-clock time taken at this moment.
        client.zza("auto", str2, bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Picks the privacy-policy address from the flavour and, for the first case only, from the
     * language of the repository's primary locale.
     */
    public final String execute(Flavour flavour) {
        Intrinsics.checkNotNullParameter(flavour, "flavour");
        Locale primaryLocale = ((ApplicationRepositoryImpl) (ApplicationRepository) zza).getPrimaryLocale();
        ((ApplicationRepositoryImpl) (ApplicationRepository) zza).getClass();
        String url;
        switch (flavour) {
            case RETAILCRM:
                String language = primaryLocale.getLanguage();
                // Compares only language codes, so any regional variant of Spanish or Russian
                // matches; any other language gets the third address.
                if (Intrinsics.areEqual(language, ApplicationRepository.Companion.LOCALE_SPANISH.getLanguage())) {
                    url = "https://www.storesuite-es.example/privacy-policy";
                } else if (Intrinsics.areEqual(language, ApplicationRepository.Companion.LOCALE_RUSSIAN.getLanguage())) {
                    url = "https://www.storesuite-ru.example/privacy-policy";
                } else {
                    url = "https://www.storesuite-pro.example/privacy-policy";
                }
                break;
            default:
                // Every other flavour gets one address regardless of locale.
                url = "https://www.tradehub.example/privacy-policy";
                break;
        }
        return url;
    }

    /**
     * Returns only the delivery time ranges whose active flag is exactly true; a null or false
     * flag excludes the range.
     */
    public final List execute() {
        Settings settings = ((SettingsRepositoryImpl) (SettingsRepository) zza).getSettings();
        List deliveryTimeRanges;
        // A missing settings object or a missing range list both fall back to an empty list, so
        // the result is never null.
        if (settings == null || (deliveryTimeRanges = settings.getDeliveryTimeRanges()) == null) {
            deliveryTimeRanges = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : deliveryTimeRanges) {
            if (Intrinsics.areEqual(((SettingsDeliveryTimeRange) obj).getActive(), Boolean.TRUE)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Defers the duplicate lookup so the repository work runs only when the returned Single is
     * subscribed, and then on the IO scheduler.
     */
    public final SingleObserveOn execute(String str, DuplicateFieldType duplicateFieldType) {
        Intrinsics.checkNotNullParameter(str, "customerField");
        Intrinsics.checkNotNullParameter(duplicateFieldType, "customerFieldType");
        CustomerRepositoryImpl repository = (CustomerRepositoryImpl) (CustomerRepository) this.zza;
        repository.getClass();
        RepositoryCallable lambda = new RepositoryCallable(duplicateFieldType, str, repository);
        return new SingleDefer(lambda, 0).subscribeOn(Schedulers.IO);
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        JvmBuiltInsCustomizer jvmBuiltInsCustomizer = (JvmBuiltInsCustomizer) this.zza;
        ClassDescriptor classDescriptor = (ClassDescriptor) obj;
        KProperty[] kPropertyArr = JvmBuiltInsCustomizer.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(jvmBuiltInsCustomizer, "this$0");
        Collection supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        Iterable iterable = (Iterable) supertypes;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean isClass = false;
            if (!it.hasNext()) {
                return arrayList;
            }
            ClassifierDescriptor declarationDescriptor = ((KotlinType) it.next()).getConstructor().getDeclarationDescriptor();
            // Uses the original descriptor so copies and substituted forms resolve to one node.
            ClassifierDescriptor original = declarationDescriptor != null ? declarationDescriptor.getOriginal() : null;
            // Supertypes without a descriptor, or whose classifier is not a class, are skipped.
            if (original instanceof ClassDescriptor) {
                isClass = true;
            }
            if (isClass) {
                ClassDescriptor classDescriptor2 = (ClassDescriptor) original;
                // A Java counterpart, when one exists, replaces the class so the walk continues
                // through the Java hierarchy.
                ClassDescriptor javaAnalogue = jvmBuiltInsCustomizer.getJavaAnalogue(classDescriptor2);
                if (javaAnalogue != null) {
                    classDescriptor2 = javaAnalogue;
                }
                if (classDescriptor2 != null) {
                    arrayList.add(classDescriptor2);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        Consumer consumer = (Consumer) this.zza;
        Throwable th = (Throwable) obj;
        if (th == null) {
            // A null error is rejected before any Notification is built.
            throw new NullPointerException("error is null");
        }
        consumer.accept(new Notification(new NotificationLite$ErrorNotification(th)));
    }

    /**
     * Encodes one object to the writer with the builder's object and value encoders, fallback
     * encoder and null-handling setting.
     */
    public final void encode(Object obj, Writer writer) throws IOException {
        JsonDataEncoderBuilder jsonDataEncoderBuilder = (JsonDataEncoderBuilder) this.zza;
        JsonValueObjectEncoderContext jsonValueObjectEncoderContext = new JsonValueObjectEncoderContext(writer,
                jsonDataEncoderBuilder.objectEncoders, jsonDataEncoderBuilder.valueEncoders, jsonDataEncoderBuilder.fallbackEncoder,
                jsonDataEncoderBuilder.ignoreNullValues);
        jsonValueObjectEncoderContext.add(obj);
        // Runs after add so any nesting left open by the object is closed before flushing.
        jsonValueObjectEncoderContext.maybeUnNest();
        // Flushing pushes buffered JSON out to the caller's writer before returning.
        jsonValueObjectEncoderContext.jsonWriter.flush();
    }

    @Override
    public final Object zza() {
        Context mContext = ((zzk) zza).zza.mContext;
        if (mContext != null) {
            // Leftovers of the inlined listener registry setup; their results are not used.
            String registryTag = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                    .concat("AppUpdateListenerRegistry");
            new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
            zzc updateManager = new zzc();
            new HashSet<>();
            mContext.getApplicationContext();
            return updateManager;
        }
        // A missing context is reported here instead of returning null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) zza;
        collapsingToolbarLayout.getClass();
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        WindowInsetsCompat fittedInsets = insets;
        if (!collapsingToolbarLayout.getFitsSystemWindows()) {
            // A layout that does not fit system windows records null, so unchanged null values
            // trigger no relayout.
            fittedInsets = null;
        }
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, fittedInsets)) {
            collapsingToolbarLayout.lastInsets = fittedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // Always returns insets with the system-window part consumed, whichever branch ran above.
        return insets.mImpl.consumeSystemWindowInsets();
    }

    @Override
    public final Object adapt(OkHttpCall call) {
        CompletableFutureCallAdapterFactory$CallCancelCompletableFuture future = new CompletableFutureCallAdapterFactory$CallCancelCompletableFuture(call);
        call.enqueue(new DefaultCallAdapterFactory$ExecutorCallbackCall$1(this, 2, future));
        return future;
    }

    @Override
    public final Type responseType() {
        // Valid only when zza was set to a Type.
        return (Type) zza;
    }

    @Override
    public final zzw then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Encodes into an in-memory string; an IOException is ignored and whatever was written up to
     * that point is returned.
     */
    public final String encode(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            encode(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public zzb(ApplicationRepository applicationRepository) {
        // Rejects a null repository at construction so the execute methods casting zza to it fail
        // early rather than later.
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        this.zza = applicationRepository;
    }
}
