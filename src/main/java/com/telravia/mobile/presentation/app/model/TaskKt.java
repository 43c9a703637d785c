/*
 * Picks a task's performer display name by the runtime type of its union performer: a user gives
 * its nickname and a group gives its name. Both overloads apply the same rule to the two task
 * shapes.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.task.Task;
import com.telravia.mobile.model.user.AbstractUser;
import com.telravia.mobile.model.user.Group;
import com.telravia.mobile.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaskKt {
    public static final String getPerformerName(Task.Set1 task) {
        Intrinsics.checkNotNullParameter(task, "<this>");
        AbstractUser unionPerformer = task.getUnionPerformer();
        if (unionPerformer == null) {
            return null;
        }
        // The union value only decides the branch. The name is read from what getConcretePerformer
        // returns for that user.
        if (unionPerformer instanceof User) {
            return task.getConcretePerformer((User) unionPerformer).getNickName();
        }
        if (unionPerformer instanceof Group) {
            return task.getConcretePerformer((Group) unionPerformer).getName();
        }
        // A performer that is neither a User nor a Group gives null, the same as having no
        // performer.
        return null;
    }

    /**
     * Same rule for Task.Set2. A null task throws NullPointerException at getUnionPerformer.
     */
    public static final String getPerformerName(Task.Set2 task) {
        AbstractUser unionPerformer = task.getUnionPerformer();
        if (unionPerformer == null) {
            return null;
        }
        if (unionPerformer instanceof User) {
            return task.getConcretePerformer((User) unionPerformer).getNickName();
        }
        if (unionPerformer instanceof Group) {
            return task.getConcretePerformer((Group) unionPerformer).getName();
        }
        return null;
    }
}
