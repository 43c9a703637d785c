/*
 * Runs one of many unrelated background jobs through a single Callable, chosen by the classId
 * fixed at construction, with owner and mParams cast to whatever types that job needs. call()
 * itself handles loader work, text precomputation, measurement and vision tasks, one delete and
 * one single-row read. It sends ids 3, 12 and 26 to queryEntities() and every other id to
 * insertEntity(). Each Room branch opens a transaction or cursor on the owner's database and
 * closes it in finally blocks. Queries for ids 3 and 12 are released only when finalize() runs,
 * while the other query paths release theirs at once.
 */
package com.telravia.mobile.data.room;

import android.database.Cursor;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.support.v4.media.MediaDescriptionCompat$Builder;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextUtils;

import androidx.camera.core.impl.CameraRepository;
import androidx.core.os.OperationCanceledException;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.text.PrecomputedTextCompat$Params;
import androidx.paging.CachedPageEventFlow;
import androidx.room.util.CursorUtil;
import androidx.paging.multicast.NoBuffer;
import androidx.recyclerview.widget.ConcatAdapterController;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.WorkerWrapper$Builder;
import androidx.work.impl.model.WorkSpec$WorkInfoPojo;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;

import com.google.android.gms.internal.mlkit_vision_common.zzlv;
import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.android.gms.internal.mlkit_vision_common.zzmv;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzje;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.play.core.appupdate.zzz;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.telravia.mobile.data.room.dao.MgOrderDraftsDao_Impl;
import com.telravia.mobile.data.room.dao.MgUserReactionsDao_Impl;
import com.telravia.mobile.data.room.dao.SavedChatFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedCustomerFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedOrderFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedProductFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedTaskFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.SavedTicketFiltersDao_Impl;
import com.telravia.mobile.data.room.dao.UserFiltersDao_Impl;
import com.telravia.mobile.data.room.entity.MgFile;
import com.telravia.mobile.data.room.entity.MgOrderDraft;
import com.telravia.mobile.data.room.entity.MgPendingMessage;
import com.telravia.mobile.data.room.entity.MgUserReaction;
import com.telravia.mobile.data.room.entity.SavedAnalyticsChatFilter;
import com.telravia.mobile.data.room.entity.SavedCallFilter;
import com.telravia.mobile.data.room.entity.SavedCallStatisticsFilter;
import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter;
import com.telravia.mobile.data.room.entity.SavedCustomerFilter;
import com.telravia.mobile.data.room.entity.SavedNotificationFilter;
import com.telravia.mobile.data.room.entity.SavedOrderFilter;
import com.telravia.mobile.data.room.entity.SavedProductFilter;
import com.telravia.mobile.data.room.entity.SavedTaskFilter;
import com.telravia.mobile.data.room.entity.SavedTicketFilter;
import com.telravia.mobile.data.room.entity.UserFilter;
import com.telravia.mobile.data.room.entity.UserSettings;
import com.telravia.mobile.data.room.entity.UserSorting;
import com.telravia.mobile.model.filter.SavedFilterType;
import com.yandex.metrica.billing.v3.library.c;

import io.noties.markwon.MarkwonConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.commonmark.parser.Parser$Builder;

public final class DaoCallable implements Callable
{
    /**
     * Picks the branch in call(), insertEntity(), queryEntities() and finalize(). An id with no
     * case of its own ends in the defaults; for example, 99 falls through call() to the
     * UserSorting insert.
     */
    public final int classId;
    /**
     * Supplies the database, adapter, loader or service state for the chosen branch. Its runtime
     * type must match the cast in that case, or a ClassCastException is thrown.
     */
    public final Object owner;
    /**
     * Holds the job's argument, whose type depends on classId: a Runnable, text params, a query,
     * an entity or a key. The loader constructor leaves it null.
     */
    public Object mParams;


    /**
     * Takes owner, id and argument in that order and stores the same three fields as the next
     * constructor.
     */
    public DaoCallable( Object owner, int classId, Object mParams )
    {
        this.classId = classId;
        this.owner = owner;
        this.mParams = mParams;
    }

    /**
     * Stores the same fields as the constructor above, taking the argument first; the two differ
     * only in parameter order.
     */
    public DaoCallable( Object mParams, Object owner, int classId )
    {
        this.classId = classId;
        this.mParams = mParams;
        this.owner = owner;
    }

    /**
     * Fixes classId at 0 so that call() runs the loader branch. mParams stays null because that
     * branch reads only owner.
     */
    public DaoCallable( AsyncTaskLoader$LoadTask loadTask )
    {
        classId = 0;
        owner = loadTask;
    }

    @Override
    public final Object call() throws MlKitException
    {
        int caseId = classId;
        String templateFilterId = null;
        Object result = null;
        switch( caseId )
        {
            case 0:
                AsyncTaskLoader$LoadTask loadTask = ( AsyncTaskLoader$LoadTask ) owner;
                // The task is flagged as invoked before any work starts, so it counts as started
                // even if loading throws.
                loadTask.mTaskInvoked.set( true );
                try
                {
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND, which lowers this thread below the
                    // default priority for the load.
                    android.os.Process.setThreadPriority( 10 );
                    try
                    {
                        result = loadTask.this$0.onLoadInBackground();
                    }
                    catch ( OperationCanceledException e )
                    {
                        // A cancellation is swallowed only when the task is already marked
                        // cancelled; result then stays null and null is posted. Any other
                        // cancellation is rethrown to the outer catch.
                        if ( !loadTask.mCancelled.get() )
                        {
                            throw e;
                        }
                    }
                    // Pushes this thread's pending Binder commands to the driver, so that object
                    // references held during loading are let go before the result is posted.
                    Binder.flushPendingCommands();
                }
                catch ( Throwable e )
                {
                    try
                    {
                        // On any failure the task is marked cancelled, null is posted through the
                        // finally, and the original throwable propagates to the caller.
                        loadTask.mCancelled.set( true );
                        throw e;
                    }
                    finally
                    {
                        loadTask.postResult( null );
                    }
                }
                // The normal path posts the loaded value, so postResult is reached exactly once on
                // each path.
                loadTask.postResult( result );
                // The loaded value reaches listeners only through postResult, so the callable
                // itself returns null.
                return null;
            case 1:
                ( ( Runnable ) mParams ).run();
                return null;
            case 2:
                CharSequence charSequence = ( CharSequence ) owner;
                PrecomputedTextCompat$Params precomputedTextParams = ( PrecomputedTextCompat$Params ) mParams;
                Object lock = PrecomputedTextCompat.sLock;
                // Calling getClass() on a null text or null params throws NullPointerException
                // before tracing begins.
                charSequence.getClass();
                precomputedTextParams.getClass();
                try
                {
                    // The section is closed in the finally, so every return and every exception
                    // path ends it.
                    Trace.beginSection( "PrecomputedText" );
                    // On API 29 and later, params that hold a platform PrecomputedText.Params hand
                    // the measuring to the platform. Without them the fallback below runs even on
                    // newer devices.
                    if ( Build.VERSION.SDK_INT >= 29 )
                    {
                        PrecomputedText.Params wrapped = precomputedTextParams.mWrapped;
                        if ( wrapped != null )
                        {
                            return new PrecomputedTextCompat( PrecomputedText.create( charSequence, wrapped ), precomputedTextParams );
                        }
                    }
                    // Offsets just past each newline, plus the end of the text
                    ArrayList paragraphEnds = new ArrayList();
                    int length = charSequence.length();
                    int end = 0;
                    while ( end < length )
                    {
                        int newlineIndex = TextUtils.indexOf( charSequence, '\n', end, length );
                        // Worked example: for the text a, b, newline, c, d, the newline at index 2
                        // gives end 3. No newline is found from 3 on, so end becomes 5 and the
                        // list is [3, 5]. Empty text gives an empty list because the loop never
                        // runs.
                        end = newlineIndex < 0 ? length : newlineIndex + 1;
                        paragraphEnds.add( Integer.valueOf( end ) );
                    }
                    // Copies the boxed offsets into a primitive array of the same length, in the
                    // same order.
                    int[] paragraphEndArray = new int[ paragraphEnds.size() ];
                    for ( int index = 0; index < paragraphEnds.size(); index++ )
                    {
                        paragraphEndArray[ index ] = ( ( Integer ) paragraphEnds.get( index ) ).intValue();
                    }
                    // Lays out the whole text with the params' paint, break strategy, hyphenation
                    // frequency and text direction. The width is Integer.MAX_VALUE, so lines break
                    // only at newlines.
                    StaticLayout.Builder.obtain( charSequence, 0, charSequence.length(), precomputedTextParams.mPaint, Integer.MAX_VALUE ).setBreakStrategy( precomputedTextParams.mBreakStrategy ).setHyphenationFrequency( precomputedTextParams.mHyphenationFrequency ).setTextDirection( precomputedTextParams.mTextDir ).build();
                    // The returned wrapper holds the original sequence and the params, not the
                    // layout built above.
                    return new PrecomputedTextCompat( charSequence, precomputedTextParams );
                }
                finally
                {
                    Trace.endSection();
                }
            case 3:
                // Reads work specs together with their tags and progress; the mapping is in
                // queryEntities().
                return queryEntities();
            case 4:
                ( ( zzic ) owner ).zza.zzr();
                return new zzaj( ( ( zzic ) owner ).zza.zza( ( ( zzo ) mParams ).zza ) );
            case 5:
                ( ( zzic ) owner ).zza.zzr();
                zzal dataStore = ( ( zzic ) owner ).zza.zzd;
                zznv.zza( dataStore );
                return dataStore.zzl( ( String ) mParams );
            case 6:
                String appId = ( ( zzo ) mParams ).zza;
                // The app id taken from the zzo argument is checked before any consent lookup uses
                // it.
                DBUtil.checkNotNull( appId );
                zzje consent = ( ( zznv ) owner ).zzb( appId );
                zzje$zza analyticsStorage = zzje$zza.ANALYTICS_STORAGE;
                // Both checks must grant ANALYTICS_STORAGE: the stored consent for this app id,
                // and the one built from 100 and the argument's zzt. If either refuses, a message
                // is logged and result stays null.
                if ( consent.zza( analyticsStorage ) && zzje.zza( 100, ( ( zzo ) mParams ).zzt ).zza( analyticsStorage ) )
                {
                    result = ( ( zznv ) owner ).zza( ( zzo ) mParams ).zzad();
                }
                else
                {
                    ( ( zznv ) owner ).zzj().zzl.zza( "Analytics storage consent denied. Returning null app instance id" );
                }
                return result;
            case 7:
                MobileVisionBase mobileVisionBase = ( MobileVisionBase ) mParams;
                InputImage inputImage = ( InputImage ) owner;
                // Fails with NullPointerException on a null detector before the timer is touched.
                mobileVisionBase.getClass();
                HashMap timers = zzlx.zza;
                NoBuffer.zza$3();
                int clinit = zzmv.$r8$clinit;
                NoBuffer.zza$3();
                zzlx timer;
                if ( !Boolean.parseBoolean( "" ) )
                {
                    timer = zzlv.zza;
                }
                else
                {
                    HashMap namedTimers = zzlx.zza;
                    if ( namedTimers.get( "detectorTaskWithResource#run" ) == null )
                    {
                        namedTimers.put( "detectorTaskWithResource#run", new zzlx( "detectorTaskWithResource#run" ) );
                    }
                    timer = ( zzlx ) namedTimers.get( "detectorTaskWithResource#run" );
                }
                // The timer starts just before detection and is closed on both the success path
                // and the failure path.
                timer.zzb();
                List detected;
                try
                {
                    // The detector held in zzd runs on the input image; its list is returned only
                    // after the timer is closed.
                    detected = mobileVisionBase.zzd.run( inputImage );
                }
                catch ( Throwable e )
                {
                    // If detection fails and close() then fails too, the close error is attached
                    // to the detection error through addSuppressed, called by reflection. The
                    // detection error is what propagates, and errors from the reflective call are
                    // dropped.
                    try
                    {
                        timer.close();
                    }
                    catch ( Throwable closeError )
                    {
                        try
                        {
                            Object[] suppressed = { closeError };
                            Throwable.class.getDeclaredMethod( "addSuppressed", Throwable.class ).invoke( e, suppressed );
                        }
                        catch ( Exception ignored )
                        {
                        }
                    }
                    throw e;
                }
                timer.close();
                return detected;
            case 9:
                // The shared prepared delete statement must go back through release in the outer
                // finally, which runs after the transaction has ended.
                SupportSQLiteStatement statement = ( ( MgOrderDraftsDao_Impl ) owner ).__preparedStmtOfDelete.acquire();
                String key = ( String ) mParams;
                // A null key binds SQL NULL to the first placeholder instead of passing null to
                // bindString.
                if ( key == null )
                {
                    statement.bindNull( 1 );
                }
                else
                {
                    statement.bindString( 1, key );
                }
                try
                {
                    ( ( MgOrderDraftsDao_Impl ) owner ).__db.beginTransaction();
                    try
                    {
                        // setTransactionSuccessful runs only after the delete returns, so a delete
                        // that throws leaves the transaction unmarked and it rolls back when it
                        // ends.
                        statement.executeUpdateDelete();
                        ( ( MgOrderDraftsDao_Impl ) owner ).__db.setTransactionSuccessful();
                        // Unit.INSTANCE is the value of a call that has no result of its own.
                        return Unit.INSTANCE;
                    }
                    finally
                    {
                        ( ( MgOrderDraftsDao_Impl ) owner ).__db.internalEndTransaction();
                    }
                }
                finally
                {
                    ( ( MgOrderDraftsDao_Impl ) owner ).__preparedStmtOfDelete.release( statement );
                }
            case 12:
                return queryEntities();
            case 21:
                // Runs the query on the database held in pageController and reads at most its
                // first row.
                Cursor cursor = DBUtil.query( ( RoomDatabase ) ( ( CachedPageEventFlow ) owner ).pageController, ( RoomSQLiteQuery ) mParams, false );
                try
                {
                    // Each lookup throws if the result set lacks the column name, so all five
                    // names must appear in the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow( cursor, "id" );
                    int unreadIndex = CursorUtil.getColumnIndexOrThrow( cursor, "unread" );
                    int filterIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "filter_id" );
                    int userFilterIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_filter_id" );
                    int templateFilterIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "template_filter_id" );
                    // An empty result leaves result null, so the caller gets null instead of a
                    // filter.
                    if ( cursor.moveToFirst() )
                    {
                        String id = cursor.isNull( idIndex ) ? null : cursor.getString( idIndex );
                        Integer unread = cursor.isNull( unreadIndex ) ? null : Integer.valueOf( cursor.getInt( unreadIndex ) );
                        // unread is stored as an integer. NULL stays null, 0 becomes false, and
                        // any other value, such as 2, becomes true.
                        SavedNotificationFilter savedNotificationFilter = new SavedNotificationFilter( id, unread == null ? null : Boolean.valueOf( unread.intValue() != 0 ) );
                        cursor.getLong( filterIdIndex );
                        savedNotificationFilter.userFilterId = cursor.isNull( userFilterIdIndex ) ? null : cursor.getString( userFilterIdIndex );
                        if ( !cursor.isNull( templateFilterIdIndex ) )
                        {
                            templateFilterId = cursor.getString( templateFilterIdIndex );
                        }
                        // templateFilterId was initialised to null, so a NULL column leaves the
                        // field null.
                        savedNotificationFilter.templateFilterId = templateFilterId;
                        result = savedNotificationFilter;
                    }
                    return result;
                }
                finally
                {
                    // The cursor is closed and the query released even when reading throws, which
                    // is why finalize() has no case for id 21.
                    cursor.close();
                    ( ( RoomSQLiteQuery ) mParams ).release();
                }
            case 26:
                return queryEntities();
            default:
                // Cases 8, 10, 11, 13-20, 22-25 and 27 onward insert a single entity
                return insertEntity();
        }
    }

    /**
     * For ids 3 and 12, queryEntities() does not release the query, so the release is tied to this
     * object's finalization. Every other id defers to Object.finalize().
     */
    @Override
    public final void finalize() throws Throwable
    {
        switch( classId )
        {
            case 3:
                ( ( RoomSQLiteQuery ) this.mParams ).release();
                return;
            case 12:
                ( ( RoomSQLiteQuery ) this.mParams ).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Inserts mParams through the insertion adapter reached from owner and returns the new row id
     * as a Long, each case inside its own transaction. setTransactionSuccessful runs only after
     * insertAndReturnId returns, so a failing insert ends its transaction unmarked and nothing is
     * committed.
     */
    public final Long insertEntity()
    {
        switch( classId )
        {
            // owner's zza field is cast to the database and its zzb field to the adapter for
            // MgFile rows.
            case 8:
            {
                ( ( RoomDatabase ) ( ( zzz ) owner ).zza ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( zzz ) owner ).zzb ).insertAndReturnId( ( MgFile ) mParams ) );
                    ( ( RoomDatabase ) ( ( zzz ) owner ).zza ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( zzz ) owner ).zza ).internalEndTransaction();
                }
            }
            // Order drafts are written to the same DAO database that the delete in call() case 9
            // uses.
            case 10:
            {
                ( ( MgOrderDraftsDao_Impl ) owner ).__db.beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( MgOrderDraftsDao_Impl ) owner ).__insertionAdapterOfMgOrderDraft.insertAndReturnId( ( MgOrderDraft ) mParams ) );
                    ( ( MgOrderDraftsDao_Impl ) owner ).__db.setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( MgOrderDraftsDao_Impl ) owner ).__db.internalEndTransaction();
                }
            }
            // The owner's mMediaId is cast to the database and mTitle to the adapter for pending
            // messages.
            case 11:
            {
                ( ( RoomDatabase ) ( ( MediaDescriptionCompat$Builder ) owner ).mMediaId ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( MediaDescriptionCompat$Builder ) owner ).mTitle ).insertAndReturnId( ( MgPendingMessage ) mParams ) );
                    ( ( RoomDatabase ) ( ( MediaDescriptionCompat$Builder ) owner ).mMediaId ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( MediaDescriptionCompat$Builder ) owner ).mMediaId ).internalEndTransaction();
                }
            }
            // Reactions are inserted through __insertionAdapterOfMgUserReaction_1 on the reactions
            // DAO's database.
            case 13:
            {
                ( ( MgUserReactionsDao_Impl ) owner ).__db.beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( MgUserReactionsDao_Impl ) owner ).__insertionAdapterOfMgUserReaction_1.insertAndReturnId( ( MgUserReaction ) mParams ) );
                    ( ( MgUserReactionsDao_Impl ) owner ).__db.setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( MgUserReactionsDao_Impl ) owner ).__db.internalEndTransaction();
                }
            }
            // The owner's theme is cast to the database and asyncDrawableLoader to the adapter for
            // analytics chat filters.
            case 14:
            {
                ( ( RoomDatabase ) ( ( MarkwonConfiguration ) owner ).theme ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( MarkwonConfiguration ) owner ).asyncDrawableLoader ).insertAndReturnId( ( SavedAnalyticsChatFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( MarkwonConfiguration ) owner ).theme ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( MarkwonConfiguration ) owner ).theme ).internalEndTransaction();
                }
            }
            // The owner's mAppContext is cast to the database and mWorker to the adapter for call
            // filters.
            case 15:
            {
                ( ( RoomDatabase ) ( ( WorkerWrapper$Builder ) owner ).mAppContext ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( WorkerWrapper$Builder ) owner ).mWorker ).insertAndReturnId( ( SavedCallFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( WorkerWrapper$Builder ) owner ).mAppContext ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( WorkerWrapper$Builder ) owner ).mAppContext ).internalEndTransaction();
                }
            }
            // The owner's mConcatAdapter is cast to the database and mViewTypeStorage to the
            // adapter for call statistics filters.
            case 16:
            {
                ( ( RoomDatabase ) ( ( ConcatAdapterController ) owner ).mConcatAdapter ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( ConcatAdapterController ) owner ).mViewTypeStorage ).insertAndReturnId( ( SavedCallStatisticsFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( ConcatAdapterController ) owner ).mConcatAdapter ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( ConcatAdapterController ) owner ).mConcatAdapter ).internalEndTransaction();
                }
            }
            case 17:
            {
                ( ( RoomDatabase ) ( ( SavedChatFiltersDao_Impl ) owner ).__db ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( SavedChatFiltersDao_Impl ) owner ).__insertionAdapterOfSavedChatFilter ).insertAndReturnId( ( SavedChatFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( SavedChatFiltersDao_Impl ) owner ).__db ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( SavedChatFiltersDao_Impl ) owner ).__db ).internalEndTransaction();
                }
            }
            case 18:
            {
                ( ( RoomDatabase ) ( ( c ) owner ).a ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( c ) owner ).b ).insertAndReturnId( ( SavedCustomerCorpFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( c ) owner ).a ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( c ) owner ).a ).internalEndTransaction();
                }
            }
            case 19:
            {
                ( ( SavedCustomerFiltersDao_Impl ) owner ).__db.beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( SavedCustomerFiltersDao_Impl ) owner ).__insertionAdapterOfSavedCustomerFilter.insertAndReturnId( ( SavedCustomerFilter ) mParams ) );
                    ( ( SavedCustomerFiltersDao_Impl ) owner ).__db.setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( SavedCustomerFiltersDao_Impl ) owner ).__db.internalEndTransaction();
                }
            }
            // The owner type here is the same as in call() case 21: pageController is the database
            // and collectedFromSource the adapter for notification filters.
            case 20:
            {
                ( ( RoomDatabase ) ( ( CachedPageEventFlow ) owner ).pageController ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( CachedPageEventFlow ) owner ).collectedFromSource ).insertAndReturnId( ( SavedNotificationFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( CachedPageEventFlow ) owner ).pageController ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( CachedPageEventFlow ) owner ).pageController ).internalEndTransaction();
                }
            }
            case 22:
            {
                ( ( RoomDatabase ) ( ( SavedOrderFiltersDao_Impl ) owner ).__db ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( SavedOrderFiltersDao_Impl ) owner ).__insertionAdapterOfSavedOrderFilter ).insertAndReturnId( ( SavedOrderFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( SavedOrderFiltersDao_Impl ) owner ).__db ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( SavedOrderFiltersDao_Impl ) owner ).__db ).internalEndTransaction();
                }
            }
            case 23:
            {
                ( ( RoomDatabase ) ( ( SavedProductFiltersDao_Impl ) owner ).__db ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( SavedProductFiltersDao_Impl ) owner ).__insertionAdapterOfSavedProductFilter ).insertAndReturnId( ( SavedProductFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( SavedProductFiltersDao_Impl ) owner ).__db ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( SavedProductFiltersDao_Impl ) owner ).__db ).internalEndTransaction();
                }
            }
            case 24:
            {
                ( ( RoomDatabase ) ( ( SavedTaskFiltersDao_Impl ) owner ).__db ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( SavedTaskFiltersDao_Impl ) owner ).__insertionAdapterOfSavedTaskFilter ).insertAndReturnId( ( SavedTaskFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( SavedTaskFiltersDao_Impl ) owner ).__db ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( SavedTaskFiltersDao_Impl ) owner ).__db ).internalEndTransaction();
                }
            }
            case 25:
            {
                ( ( RoomDatabase ) ( ( SavedTicketFiltersDao_Impl ) owner ).__db ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( SavedTicketFiltersDao_Impl ) owner ).__insertionAdapterOfSavedTicketFilter ).insertAndReturnId( ( SavedTicketFilter ) mParams ) );
                    ( ( RoomDatabase ) ( ( SavedTicketFiltersDao_Impl ) owner ).__db ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( SavedTicketFiltersDao_Impl ) owner ).__db ).internalEndTransaction();
                }
            }
            // Writes user filters into the same DAO that the default branch of queryEntities()
            // reads them back from.
            case 27:
            {
                ( ( UserFiltersDao_Impl ) owner ).__db.beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( UserFiltersDao_Impl ) owner ).__insertionAdapterOfUserFilter.insertAndReturnId( ( UserFilter ) mParams ) );
                    ( ( UserFiltersDao_Impl ) owner ).__db.setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( UserFiltersDao_Impl ) owner ).__db.internalEndTransaction();
                }
            }
            // The owner's mCamerasLock is cast to the database and mCameras to the adapter for
            // user settings.
            case 28:
            {
                ( ( RoomDatabase ) ( ( CameraRepository ) owner ).mCamerasLock ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( CameraRepository ) owner ).mCameras ).insertAndReturnId( ( UserSettings ) mParams ) );
                    ( ( RoomDatabase ) ( ( CameraRepository ) owner ).mCamerasLock ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( CameraRepository ) owner ).mCamerasLock ).internalEndTransaction();
                }
            }
            // Takes 29 and every id not listed above, including negative ids, and inserts a
            // UserSorting through blockParserFactories and delimiterProcessors.
            default:
            {
                ( ( RoomDatabase ) ( ( Parser$Builder ) owner ).blockParserFactories ).beginTransaction();
                try
                {
                    Long rowId = Long.valueOf( ( ( EntityInsertionAdapter ) ( ( Parser$Builder ) owner ).delimiterProcessors ).insertAndReturnId( ( UserSorting ) mParams ) );
                    ( ( RoomDatabase ) ( ( Parser$Builder ) owner ).blockParserFactories ).setTransactionSuccessful();
                    return rowId;
                }
                finally
                {
                    ( ( RoomDatabase ) ( ( Parser$Builder ) owner ).blockParserFactories ).internalEndTransaction();
                }
            }
        }
    }

    /**
     * Runs the query in mParams and maps every row into a list sized by the row count. Case 3
     * builds work info with its related tags and progress, and case 12 builds reactions. Any other
     * id, reached from call() only as 26, builds user filters.
     */
    public final ArrayList queryEntities()
    {
        switch( classId )
        {
            case 3:
            {
                WorkSpecDao_Impl workSpecDao_Impl = ( WorkSpecDao_Impl ) owner;
                // The main query and both relationship fetches run inside one transaction, so
                // related rows are read from the same database state as the parent rows.
                workSpecDao_Impl.__db.beginTransaction();
                try
                {
                    Cursor cursor = DBUtil.query( workSpecDao_Impl.__db, ( RoomSQLiteQuery ) mParams, true );
                    try
                    {
                        HashMap tagsById = new HashMap();
                        HashMap progressById = new HashMap();
                        // In the first pass, column 0 is the work spec id. Each distinct id gets
                        // one empty list in each map, so a repeated id adds nothing.
                        while ( cursor.moveToNext() )
                        {
                            String tagKey = cursor.getString( 0 );
                            if ( ( ArrayList ) tagsById.get( tagKey ) == null )
                            {
                                tagsById.put( tagKey, new ArrayList() );
                            }
                            String progressKey = cursor.getString( 0 );
                            if ( ( ArrayList ) progressById.get( progressKey ) == null )
                            {
                                progressById.put( progressKey, new ArrayList() );
                            }
                        }
                        // Moves back before the first row so that the second pass visits every row
                        // again.
                        cursor.moveToPosition( -1 );
                        // These fetches fill the id-keyed lists created above with tag strings and
                        // progress Data.
                        workSpecDao_Impl.__fetchRelationshipWorkTagAsjavaLangString( tagsById );
                        workSpecDao_Impl.__fetchRelationshipWorkProgressAsandroidxWorkData( progressById );
                        ArrayList workInfos = new ArrayList( cursor.getCount() );
                        while ( cursor.moveToNext() )
                        {
                            String workSpecId = cursor.isNull( 0 ) ? null : cursor.getString( 0 );
                            // WorkTypeConverters turn the stored integers back into the state, the
                            // backoff policy and the network type.
                            int state = WorkTypeConverters.intToState( cursor.getInt( 1 ) );
                            Data output = Data.fromByteArray( cursor.isNull( 2 ) ? null : cursor.getBlob( 2 ) );
                            int runAttemptCount = cursor.getInt( 3 );
                            int generation = cursor.getInt( 4 );
                            // Columns 13 to 21 hold scheduling fields and 5 to 12 hold constraint
                            // fields, so the reads do not follow column order.
                            long initialDelay = cursor.getLong( 13 );
                            long intervalDuration = cursor.getLong( 14 );
                            long flexDuration = cursor.getLong( 15 );
                            int backoffPolicy = WorkTypeConverters.intToBackoffPolicy( cursor.getInt( 16 ) );
                            long backoffDelayDuration = cursor.getLong( 17 );
                            long lastEnqueueTime = cursor.getLong( 18 );
                            int periodCount = cursor.getInt( 19 );
                            long nextScheduleTimeOverride = cursor.getLong( 20 );
                            int stopReason = cursor.getInt( 21 );
                            int networkType = WorkTypeConverters.intToNetworkType( cursor.getInt( 5 ) );
                            boolean requiresCharging = cursor.getInt( 6 ) != 0;
                            boolean requiresDeviceIdle = cursor.getInt( 7 ) != 0;
                            boolean requiresBatteryNotLow = cursor.getInt( 8 ) != 0;
                            boolean requiresStorageNotLow = cursor.getInt( 9 ) != 0;
                            long triggerUpdateDelay = cursor.getLong( 10 );
                            long triggerMaxDelay = cursor.getLong( 11 );
                            byte[] triggers = cursor.isNull( 12 ) ? null : cursor.getBlob( 12 );
                            // The triggers blob is decoded into a set of triggers; a NULL blob is
                            // passed to the converter as null.
                            Constraints constraints = new Constraints( networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerUpdateDelay, triggerMaxDelay, WorkTypeConverters.byteArrayToSetOfTriggers( triggers ) );
                            // If the map has no entry for the id, a fresh empty list is used
                            // instead of null.
                            ArrayList tags = ( ArrayList ) tagsById.get( cursor.getString( 0 ) );
                            if ( tags == null )
                            {
                                tags = new ArrayList();
                            }
                            ArrayList progress = ( ArrayList ) progressById.get( cursor.getString( 0 ) );
                            if ( progress == null )
                            {
                                progress = new ArrayList();
                            }
                            workInfos.add( new WorkSpec$WorkInfoPojo( workSpecId, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, tags, progress ) );
                        }
                        // The transaction is marked successful only after every row is mapped, so
                        // a failure part-way through ends it unmarked.
                        workSpecDao_Impl.__db.setTransactionSuccessful();
                        return workInfos;
                    }
                    finally
                    {
                        cursor.close();
                    }
                }
                finally
                {
                    workSpecDao_Impl.__db.internalEndTransaction();
                }
            }
            case 12:
            {
                Cursor cursor = DBUtil.query( ( ( MgUserReactionsDao_Impl ) owner ).__db, ( RoomSQLiteQuery ) mParams, false );
                try
                {
                    // Columns are found by name, so the query's column order does not matter, but
                    // a missing name throws.
                    int crmHostIndex = CursorUtil.getColumnIndexOrThrow( cursor, "crm_host" );
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_id" );
                    int reactionIndex = CursorUtil.getColumnIndexOrThrow( cursor, "reaction" );
                    int countIndex = CursorUtil.getColumnIndexOrThrow( cursor, "count" );
                    ArrayList reactions = new ArrayList( cursor.getCount() );
                    while ( cursor.moveToNext() )
                    {
                        String crmHost = cursor.isNull( crmHostIndex ) ? null : cursor.getString( crmHostIndex );
                        String userId = cursor.isNull( userIdIndex ) ? null : cursor.getString( userIdIndex );
                        String reaction = cursor.isNull( reactionIndex ) ? null : cursor.getString( reactionIndex );
                        int count = cursor.getInt( countIndex );
                        // The constructor takes count second, ahead of userId and reaction, which
                        // differs from the column lookup order.
                        reactions.add( new MgUserReaction( crmHost, count, userId, reaction ) );
                    }
                    return reactions;
                }
                finally
                {
                    cursor.close();
                }
            }
            default:
            {
                Cursor cursor = DBUtil.query( ( ( UserFiltersDao_Impl ) owner ).__db, ( RoomSQLiteQuery ) mParams, false );
                try
                {
                    int crmHostIndex = CursorUtil.getColumnIndexOrThrow( cursor, "crm_host" );
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "user_id" );
                    int filterTypeIndex = CursorUtil.getColumnIndexOrThrow( cursor, "filter_type" );
                    int filterIdIndex = CursorUtil.getColumnIndexOrThrow( cursor, "filter_id" );
                    ArrayList userFilters = new ArrayList( cursor.getCount() );
                    while ( cursor.moveToNext() )
                    {
                        ( ( UserFiltersDao_Impl ) owner ).__savedFilterTypeConverter.getClass();
                        // filter_type holds an index into SavedFilterType.values(). 0 maps to the
                        // first constant, and a value outside the array's range throws
                        // ArrayIndexOutOfBoundsException.
                        UserFilter userFilter = new UserFilter( cursor.isNull( crmHostIndex ) ? null : cursor.getString( crmHostIndex ), cursor.isNull( userIdIndex ) ? null : cursor.getString( userIdIndex ), SavedFilterType.values()[ cursor.getInt( filterTypeIndex ) ], cursor.isNull( filterIdIndex ) ? null : cursor.getString( filterIdIndex ) );
                        userFilters.add( userFilter );
                    }
                    return userFilters;
                }
                finally
                {
                    // Closing the cursor and releasing the query here covers both success and
                    // failure, which is why finalize() has no case for this path.
                    cursor.close();
                    ( ( RoomSQLiteQuery ) mParams ).release();
                }
            }
        }
    }
}
