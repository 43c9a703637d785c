/*
 * Holds one int array per named attribute group for the chat screens' custom views. The class is
 * abstract and has only static members, so it is used only through its fields.
 */
package com.telravia.mobile.features.chats.presentation;

public abstract class R$styleable {
    /**
     * final fixes only each array reference; element values can still be written, and such a write
     * is seen by every other reader of the same array.
     */
    public static final int[] AppCompatImageView = {16843033, 2130969981, 2130970164, 2130970165};
    public static final int[] BaseMessageLayout = {2130968725, 2130968726};
    public static final int[] ChatDeadlineTimer = {2130968792, 2130968793};
    public static final int[] ChatItemLayout = {2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837};
    public static final int[] ChatListRecyclerView = {2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863};
    public static final int[] ChatMessageStatus = {2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870};
    public static final int[] ChatMessageText = {2130968871, 2130968872};
    public static final int[] ChatStatusTextView = {2130969033, 2130969034, 2130969035, 2130969036};
    public static final int[] ChatTagsLayout = {2130969037, 2130969038, 2130969039, 2130969040, 2130969041};
    /**
     * An index into this array is meaningful only for this exact element order. It has twenty-five
     * entries, so valid indexes run from 0 to 24 and anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] DialogFileImageView = {2130969074, 2130969075, 2130969076, 2130969085, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
    public static final int[] DialogFileMessageLayout = {2130969114, 2130969115};
    public static final int[] DialogImageMessageLayout = {2130969124, 2130969125};
    public static final int[] DialogMessageBubbleLayout = {2130969139, 2130969140, 2130969141};
    public static final int[] DialogOrderMessageLayout = {2130969142};
    public static final int[] FloatingAvatarLayout = {2130969302};
}
