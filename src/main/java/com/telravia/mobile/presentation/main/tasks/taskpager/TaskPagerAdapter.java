/*
 * Serves three ViewPager2 pagers, chosen by classId: task pages (0), package tabs (1) and order
 * history pages (2). For modes 0 and 1, items holds a List, and for mode 2 it holds an order id
 * String. createFragment builds a new fragment for each position and passes its arguments in a
 * Bundle under the key "args". getItemCount, getItemId and containsItem change with the mode. In
 * package mode, item ids come from each package UUID, so FragmentStateAdapter keeps a tab's
 * fragment tied to its package rather than to its position.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageFragment;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.PackageVM;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel;
import com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.PackageTabModel;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryFragment;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryPagerAdapter;
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryVM;
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryFragment;
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryVM;
import com.telravia.mobile.presentation.main.tasks.detail.TaskFragment;
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM;
import com.telravia.mobile.presentation.main.tasks.detail.comment.TaskCommentsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TaskPagerAdapter extends FragmentStateAdapter {

    // 0: task pages, 1: package tabs, 2: order history pages
    public final int classId;
    /**
     * Its type depends on classId, and each mode casts it back before use.
     */
    public Object items;

    /**
     * i becomes classId, and both switch branches run the same null checks, so the list is stored
     * unchanged whatever the mode.
     */
    public TaskPagerAdapter(Fragment fragment, List taskPagerItems, int i) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.classId = i;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(taskPagerItems, "items");
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(taskPagerItems, "items");
                break;
        }
        this.items = taskPagerItems;
    }

    /** The task pager's adapter (classId 0) over its tabs. */
    public TaskPagerAdapter(Fragment fragment, List taskPagerItems) {
        this(fragment, taskPagerItems, 0);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        switch (this.classId) {
            case 0:
                // Only Task and Comments items are handled, and any other TaskPagerItem subtype
                // throws NoWhenBranchMatchedException.
                TaskPagerItem taskPagerItem = (TaskPagerItem) ((List) this.items).get(i);
                if (taskPagerItem instanceof TaskPagerItem.Task) {
                    TaskVM.Args taskArgs = taskPagerItem.getArgs();
                    Intrinsics.checkNotNullParameter(taskArgs, "args");
                    // Both task fragments read their arguments from the "args" key, so the key
                    // must stay the same on both sides.
                    Pair[] pairArr = {new Pair("args", taskArgs)};
                    TaskFragment taskFragment = new TaskFragment();
                    taskFragment.setArguments(BundleKt.bundleOf(pairArr));
                    return taskFragment;
                }
                if (taskPagerItem instanceof TaskPagerItem.Comments) {
                    TaskVM.Args commentsArgs = taskPagerItem.getArgs();
                    Intrinsics.checkNotNullParameter(commentsArgs, "args");
                    Pair[] pairArr2 = {new Pair("args", commentsArgs)};
                    TaskCommentsFragment taskCommentsFragment = new TaskCommentsFragment();
                    taskCommentsFragment.setArguments(BundleKt.bundleOf(pairArr2));
                    return taskCommentsFragment;
                }
                throw new NoWhenBranchMatchedException();
            case 1:
                PackageTabModel packageTabModel = (PackageTabModel) ((List) this.items).get(i);
                PackageVM.Companion.getClass();
                Intrinsics.checkNotNullParameter(packageTabModel, "packageTabModel");
                PackageFragment packageFragment = new PackageFragment();
                PackageVM.Type type;
                // A template package becomes a NOT_CREATED package screen, and an existing package
                // becomes a CREATED one.
                if (packageTabModel instanceof PackageTabModel.TemplatePackage) {
                    type = PackageVM.Type.NOT_CREATED;
                } else if (packageTabModel instanceof PackageTabModel.Package) {
                    type = PackageVM.Type.CREATED;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                PackageVM.Args args = new PackageVM.Args(packageTabModel.pack, type);
                Pair[] pairArr3 = new Pair[1];
                pairArr3[0] = new Pair("args", args);
                packageFragment.setArguments(BundleKt.bundleOf(pairArr3));
                return packageFragment;
            default:
                // The position is turned into an OrderHistoryPage constant and then back to its
                // ordinal, so position 0 shows status history and position 1 shows order history.
                // Any position outside the enum throws.
                int ordinal = OrderHistoryPagerAdapter.OrderHistoryPage.values()[i].ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Pair[] pairArr4 = new Pair[1];
                    String orderId = (String) this.items;
                    OrderHistoryVM.Args orderHistoryArgs = new OrderHistoryVM.Args(orderId);
                    OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment();
                    pairArr4[0] = new Pair("args", orderHistoryArgs);
                    orderHistoryFragment.setArguments(BundleKt.bundleOf(pairArr4));
                    return orderHistoryFragment;
                }
                Pair[] pairArr5 = new Pair[1];
                // Both history pages get the same order id, and only their VM args type differs.
                String orderId = (String) this.items;
                OrderStatusHistoryVM.Args orderStatusHistoryArgs = new OrderStatusHistoryVM.Args(orderId);
                OrderStatusHistoryFragment orderStatusHistoryFragment = new OrderStatusHistoryFragment();
                pairArr5[0] = new Pair("args", orderStatusHistoryArgs);
                orderStatusHistoryFragment.setArguments(BundleKt.bundleOf(pairArr5));
                return orderStatusHistoryFragment;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.classId) {
            case 0:
                // Task mode has one page per list entry, so an empty list gives an empty pager.
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            default:
                // History mode always shows one page per OrderHistoryPage constant, whatever is
                // stored in items.
                return OrderHistoryPagerAdapter.OrderHistoryPage.values().length;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        switch (this.classId) {
            case 1:
                // The id is the UUID's hashCode widened to long, for example a hash of -5 gives
                // the id -5. Other modes use the position as the id.
                return ((PackageTabModel) ((List) this.items).get(i)).pack.getUuid().hashCode();
            default:
                return i;
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final boolean containsItem(long j) {
        switch (this.classId) {
            case 1:
                // This repeats the id formula from getItemId, so the fragment of a package still
                // in the list is kept and the fragment of a removed one is dropped.
                for (Object o : (List) this.items) {
                    if (((PackageTabModel) o).pack.getUuid().hashCode() == j) {
                        return true;
                    }
                }
                return false;
            default:
                // The FragmentStateAdapter default treats an id as present when it lies in the
                // range 0 up to getItemCount, which matches position-based ids.
                return super.containsItem(j);
        }
    }

    /**
     * Order history mode stores the order id directly in items instead of a list.
     */
    public TaskPagerAdapter(Fragment fragment, String orderId) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.classId = 2;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.items = orderId;
    }
}
