/*
 * Builds, once at class load, a set of string constants in the public static fields. The static
 * block first calls initKeyTable to fill a 1899-character key table and set a long seed. It then
 * calls decodeString many times, each with a length, a char key and a start offset into that
 * table, and interns each result. Every argument is an integer constant combined with an Android
 * framework call whose result is fixed for the inputs passed, so the values are fixed from run to
 * run. decodeString reads the table and seed and uses a loop counter kept in SyncState under a
 * shared lock, so initKeyTable must run before any decode.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import unnamed.TextJoiner;

/**
 * Holds only static members and does all its work during class initialization, so the first touch
 * of any field runs every decode in the static block before the value is returned.
 */
public final class EventType {
    /**
     * Each of these fields is written exactly once, in the static block, with the interned result
     * of one decodeString call. Interning returns the JVM's canonical instance, so two equal
     * results share one object and compare equal with == as well as equals.
     */
    public static String encodedString001;
    public static String encodedString002;
    public static String encodedString003;
    public static String encodedString004;
    public static String encodedString005;
    public static String encodedString006;
    public static String encodedString007;
    public static String encodedString008;
    public static String encodedString009;
    public static String encodedString010;
    public static String encodedString011;
    public static String encodedString012;
    public static String encodedString013;
    public static String encodedString014;
    public static String encodedString015;
    public static String encodedString016;
    public static String encodedString017;
    public static String encodedString018;
    public static String encodedString019;
    public static String encodedString020;
    public static String encodedString021;
    public static String encodedString022;
    public static String encodedString023;
    public static String encodedString024;
    public static String encodedString025;
    public static String encodedString026;
    public static String encodedString027;
    public static String encodedString028;
    public static String encodedString029;
    public static String encodedString030;
    public static String encodedString031;
    public static String encodedString032;
    public static String encodedString033;
    /**
     * Declared out of numeric order, but assigned directly after encodedString033 in the static
     * block. Its slice starts at offset 886, which is where the seven characters read for
     * encodedString033 from offset 880 end.
     */
    public static String encodedString113;
    public static String encodedString034;
    public static String encodedString035;
    public static String encodedString036;
    public static String encodedString037;
    public static String encodedString038;
    public static String encodedString039;
    public static String encodedString040;
    public static String encodedString041;
    public static String encodedString042;
    public static String encodedString043;
    public static String encodedString044;
    public static String encodedString045;
    public static String encodedString046;
    public static String encodedString047;
    public static String encodedString048;
    public static String encodedString049;
    public static String encodedString050;
    public static String encodedString051;
    public static String encodedString052;
    public static String encodedString053;
    public static String encodedString054;
    public static String encodedString055;
    public static String encodedString056;
    public static String encodedString057;
    public static String encodedString058;
    public static String encodedString059;
    public static String encodedString060;
    public static String encodedString061;
    public static String encodedString062;
    public static String encodedString063;
    public static String encodedString064;
    public static String encodedString065;
    public static String encodedString066;
    public static String encodedString067;
    public static String encodedString068;
    public static String encodedString069;
    public static String encodedString070;
    public static String encodedString071;
    public static String encodedString072;
    public static String encodedString073;
    public static String encodedString074;
    public static String encodedString075;
    public static String encodedString076;
    public static String encodedString077;
    public static String encodedString078;
    public static String encodedString079;
    public static String encodedString080;
    public static String encodedString081;
    public static String encodedString082;
    public static String encodedString083;
    public static String encodedString084;
    public static String encodedString085;
    public static String encodedString086;
    public static String encodedString087;
    public static String encodedString088;
    public static String encodedString089;
    public static String encodedString090;
    public static String encodedString091;
    public static String encodedString092;
    public static String encodedString093;
    public static String encodedString094;
    public static String encodedString095;
    public static String encodedString096;
    public static String encodedString097;
    public static String encodedString098;
    public static String encodedString099;
    public static String encodedString100;
    public static String encodedString101;
    public static String encodedString102;
    public static String encodedString103;
    public static String encodedString104;
    public static String encodedString105;
    public static String encodedString106;
    public static String encodedString107;
    public static String encodedString108;
    public static String encodedString109;
    public static String encodedString110;
    public static String encodedString111;
    public static String encodedString112;
    /**
     * Source characters for every decode, filled by initKeyTable. Every decodeString call indexes
     * it as offset plus position, so a call whose offset plus length passes 1899 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] keyTable;
    /**
     * Mixed into each decoded character as position times seed, so the same table character
     * decodes differently at different positions within a slice.
     */
    private static long keySeed;
    /**
     * Starting value for the step at the end of the static block. With 1 the step computes 1 + 107
     * = 108, which decides whether the guarded block there runs.
     */
    private static int dispatchState = 1;
    /**
     * Written only by the static block, as the step value modulo 128. For the starting state of 1
     * this is 108 % 128 = 108.
     */
    private static int dispatchStateNext;

    static {
        // Must run before the first decodeString call, because decodeString reads keyTable and
        // keySeed and would hit a null keyTable otherwise.
        initKeyTable();
        // uptimeMillis counts milliseconds since boot, so the three-way comparison below, a
        // signum, yields 1 on a running device. The first length is therefore 48 - 1 = 47.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // char key here works out to 0. For packed position 0 the type bit marks a group, so
        // getPackedPositionChild returns -1, giving offset -1 - (-1) = 0. This call reads table
        // characters 0 to 46.
        encodedString001 = decodeString(48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (-16777216 - Color.rgb(0, 0, 0)),
                -1 - ExpandableListView.getPackedPositionChild(0L)).intern();
        // normalizeMetaState(0) gives 0, so the length is 48. axisFromString("") finds no axis and
        // returns -1, so the offset is 47, exactly where the previous 47-character slice ended.
        // Slices are laid back to back through the table in this way.
        encodedString002 = decodeString(48 - KeyEvent.normalizeMetaState(0), (char) KeyEvent.getDeadChar(0, 0),
                MotionEvent.axisFromString("") + 48).intern();
        // getThreadPriority returns a nice value from -20 to 19. Adding 20 gives 0 to 39, and
        // shifting right by 6 turns any of those into 0, so the length is 48. The offset is 0 +
        // 95, right after the slice that started at 47.
        encodedString003 = decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 48,
                (char) (52600 - ExpandableListView.getPackedPositionGroup(0L)), Color.argb(0, 0, 0, 0) + 95).intern();
        // View.resolveSize(0, 0) has an unspecified measure mode and returns the size 0, so this
        // length is 48.
        int charCount = View.resolveSize(0, 0) + 48;
        // Shifting a millisecond setting right by 16 gives 0 for any value below 65536. This file
        // uses that pattern, with >> 8, >> 16, >> 22 or >> 24, to turn framework values into 0.
        char xorKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume returns 0.0, so its signum adds 0 and the offset is 143. That is 95 + 48,
        // so this slice follows the one before it.
        encodedString004 = decodeString(charCount, xorKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 143).intern();
        // The maximum drawing cache size is far below 2^24, so >> 24 gives 0. A process id is
        // below 2^22, so myPid() >> 22 gives 0. The result is length 48 at offset 191.
        encodedString005 = decodeString(48 - TextUtils.getTrimmedLength(""), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                191 - (android.os.Process.myPid() >> 22)).intern();
        // Length 50 - 0 = 50 from offset 239, which is 191 + 48. Its last character is table index
        // 288.
        encodedString006 = decodeString(50 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (55983 - (byte) KeyEvent.getModifierMetaStateMask()),
                239 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        // Length 58 - 0 = 58. The offset on the next line is 288 - lastIndexOf("", '0'), and the
        // search in an empty string returns -1, so the slice starts at 289, one past the end of
        // the previous slice.
        int charCount1 = 58 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString007 = decodeString(charCount1, (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                288 - TextUtils.lastIndexOf("", '0')).intern();
        // Starts at 347, which is 289 + 58, and reads 44 characters, since getCapsMode on empty
        // text with no requested modes yields 0.
        decodeString(44 - TextUtils.getCapsMode("", 0, 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 347).intern();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        float complexToFloat = TypedValue.complexToFloat(0);
        // The signum of uptime adds 1, so this reads 49 characters from 391, which is 347 + 44.
        decodeString((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 48,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (ViewConfiguration.getTouchSlop() >> 8) + 391).intern();
        // The double-tap timeout shifted right by 16 is 0, giving length 43. getElapsedCpuTime is
        // positive once the process has run, so the offset on the next lines is 441 - 1 = 440,
        // which is 391 + 49.
        int charCount2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43;
        char xorKey1 = (char) (51990 - TextUtils.indexOf("", '0'));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString(charCount2, xorKey1, 441 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        // getBitsPerPixel(0) is asked about the unknown format 0 and returns -1, so the length is
        // 42. makeMeasureSpec(0, 0) is 0, so the offset is 483, which is 440 + 43.
        decodeString(ImageFormat.getBitsPerPixel(0) + 43, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 48082),
                483 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        // getDeadChar(0, 0) yields 0, so the length is 41. resolveSizeAndState(0, 0, 0) is 0,
        // giving offset 525, which is 483 + 42.
        int charCount3 = KeyEvent.getDeadChar(0, 0) + 41;
        float complexToFloat1 = TypedValue.complexToFloat(0);
        decodeString(charCount3, (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
                525 - View.resolveSizeAndState(0, 0, 0)).intern();
        // getAbsoluteGravity(0, 0) and getDefaultSize(0, 0) are both 0. getPackedPositionChild(0L)
        // is -1, so the offset is 566, which is 525 + 41, and 48 characters are read.
        encodedString008 = decodeString(Gravity.getAbsoluteGravity(0, 0) + 48, (char) View.getDefaultSize(0, 0),
                ExpandableListView.getPackedPositionChild(0L) + 567).intern();
        // The fling velocity limits are small pixel rates, so >> 16 zeroes them. This gives length
        // 48 at offset 614, which is 566 + 48.
        encodedString009 = decodeString(View.resolveSize(0, 0) + 48, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 614).intern();
        // getGidForName("") finds no group and returns -1, so the length is 48. Color.green(0) is
        // 0, so the offset is 662, which is 614 + 48.
        decodeString(android.os.Process.getGidForName("") + 49, (char) TextUtils.indexOf("", "", 0, 0), 662 - Color.green(0))
                .intern();
        // 12 - (-1) gives length 13. The offset is 709 plus the signum of the positive scroll
        // friction, so 710, which is 662 + 48.
        int charCount4 = 12 - android.os.Process.getGidForName("");
        char xorKey2 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key is indexOf("", '0', 0) + 1 = -1 + 1 = 0, and a zero key leaves the table and
        // seed terms unchanged in the XOR.
        encodedString010 = decodeString(charCount4, xorKey2, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 709).intern();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so the length is 9 - 1 = 8. It is read from offset 723,
        // which is 710 + 13.
        encodedString011 = decodeString(9 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
                (char) (51493 - KeyEvent.getDeadChar(0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 723)
                .intern();
        // A thread id is below 2^22, so myTid() >> 22 is 0, giving length 10 at offset 731, which
        // is 723 + 8.
        encodedString012 = decodeString(10 - (android.os.Process.myTid() >> 22), (char) (56537 - TextUtils.indexOf("", '0', 0)),
                731 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        // Color.green(0) is 0, so 8 characters are read. getMaxVolume is positive, so the key
        // subtracts 1 from its constant.
        int charCount5 = 8 - Color.green(0);
        float maxVolume = AudioTrack.getMaxVolume();
        encodedString013 = decodeString(charCount5, (char) (7886 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 741).intern();
        // Color.red(0) is 0 and the max key code is well below 65536, so this reads 11 characters
        // from 749. That is 741 + 8.
        encodedString014 = decodeString(Color.red(0) + 11, (char) TextUtils.indexOf("", "", 0), (KeyEvent.getMaxKeyCode() >> 16) + 749)
                .intern();
        // Offset 759 - (-1) = 760, which is 749 + 11, and length 4.
        encodedString015 = decodeString(4 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.green(0),
                759 - MotionEvent.axisFromString("")).intern();
        encodedString016 = decodeString(4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (22442 - TextUtils.indexOf("", "", 0)), Color.argb(0, 0, 0, 0) + 764).intern();
        // indexOf on an empty string returns -1, so the length is 5 - 1 = 4 and the key is 0.
        // MeasureSpec.getSize(0) is 0, so the offset is 768, which is 764 + 4.
        encodedString017 = decodeString(TextUtils.indexOf("", '0', 0) + 5, (char) (TextUtils.indexOf("", '0', 0) + 1),
                View.MeasureSpec.getSize(0) + 768).intern();
        float maxVolume1 = AudioTrack.getMaxVolume();
        // getMaxVolume is positive, so its signum makes this length 3 - 1 = 2.
        int charCount6 = 3 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
        char xorKey3 = (char) TextUtils.getOffsetBefore("", 0);
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        // Scroll friction's signum makes the offset 773 - 1 = 772, which is 768 + 4.
        encodedString018 = decodeString(charCount6, xorKey3, 773 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1)).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the length is 2 and the slice starts at 774, which is
        // 772 + 2.
        encodedString019 = decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1,
                (char) (ImageFormat.getBitsPerPixel(0) + 34531), 774 - View.MeasureSpec.getMode(0)).intern();
        // AndroidCharacter.getMirror returns '0' unchanged, since it has no mirror form. Its code
        // 48 makes the length 48 - 45 = 3, starting at 776.
        encodedString020 = decodeString(AndroidCharacter.getMirror('0') - 45, (char) TextUtils.indexOf("", ""),
                TextUtils.indexOf("", "", 0, 0) + 776).intern();
        encodedString021 = decodeString(Color.green(0) + 13, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42526),
                779 - Color.green(0)).intern();
        encodedString022 = decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13,
                (char) (23994 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 792 - View.MeasureSpec.getSize(0))
                .intern();
        // Again uses getMirror('0') = 48, so the offset is 853 - 48 = 805. That follows the 13
        // characters read from 792.
        encodedString023 = decodeString(9 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (50662 - Color.argb(0, 0, 0, 0)),
                853 - AndroidCharacter.getMirror('0')).intern();
        encodedString024 = decodeString(8 - View.resolveSize(0, 0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 814).intern();
        encodedString025 = decodeString(7 - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.combineMeasuredStates(0, 0),
                822 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        int charCount7 = 8 - KeyEvent.normalizeMetaState(0);
        char xorKey4 = (char) (TextUtils.indexOf("", '0') + 1);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global action key timeout is positive, so the offset is 830 - 1 = 829. With length 8
        // this ends at 837, where the next slice begins.
        encodedString026 = decodeString(charCount7, xorKey4, 830 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)).intern();
        int charCount8 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        // The packed position for group 0 has the type bit clear and group 0, so it is the value 0
        // and its signum contributes nothing.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        encodedString027 = decodeString(charCount8, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 64999),
                837 - View.combineMeasuredStates(0, 0)).intern();
        encodedString028 = decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 845).intern();
        encodedString029 = decodeString(View.getDefaultSize(0, 0) + 6, (char) (44873 - Color.argb(0, 0, 0, 0)),
                View.resolveSizeAndState(0, 0, 0) + 854).intern();
        encodedString030 = decodeString(TextUtils.indexOf("", "") + 7, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                860 - TextUtils.getCapsMode("", 0, 0)).intern();
        int charCount9 = TextUtils.lastIndexOf("", '0', 0) + 7;
        char xorKey5 = (char) (Color.rgb(0, 0, 0) + 16808445);
        // A packed child position has its top bit set to mark the child type, which makes the long
        // negative. Its signum is -1, so the offset is 866 + 1 = 867. That is 860 + 7, and
        // lastIndexOf on empty text makes the length 6.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        encodedString031 = decodeString(charCount9, xorKey5, 866 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0 and scroll friction is positive, giving length 7 from offset
        // 873. That is 867 + 6.
        encodedString032 = decodeString((scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) + 6,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 44914),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 873).intern();
        encodedString033 = decodeString(Color.argb(0, 0, 0, 0) + 6, (char) (android.os.Process.myTid() >> 22),
                880 - TextUtils.indexOf("", "")).intern();
        float minVolume1 = AudioTrack.getMinVolume();
        encodedString113 = decodeString((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 7,
                (char) (View.MeasureSpec.getMode(0) + 12117), (ViewConfiguration.getJumpTapTimeout() >> 16) + 886)
                .intern();
        // The modifier meta-state mask has a low byte of 0xFF, so the (byte) cast gives -1 and the
        // length is 5 - (-1) = 6. The offset is 893, which is 886 + 7.
        encodedString034 = decodeString(5 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                KeyEvent.getDeadChar(0, 0) + 893).intern();
        encodedString035 = decodeString(TextUtils.indexOf("", "", 0) + 7, (char) Color.red(0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 899).intern();
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString036 = decodeString(7 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1),
                (char) (TextUtils.lastIndexOf("", '0') + 64881),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 906).intern();
        encodedString037 = decodeString(ExpandableListView.getPackedPositionChild(0L) + 7, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                912 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int charCount10 = 6 - ExpandableListView.getPackedPositionType(0L);
        float minVolume2 = AudioTrack.getMinVolume();
        encodedString038 = decodeString(charCount10, (char) (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1), Color.red(0) + 918).intern();
        encodedString039 = decodeString(6 - View.resolveSize(0, 0), (char) (View.combineMeasuredStates(0, 0) + 57677),
                TextUtils.indexOf("", "", 0) + 924).intern();
        int charCount11 = 13 - TextUtils.lastIndexOf("", '0', 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        float minVolume3 = AudioTrack.getMinVolume();
        // Thread CPU time is never negative, so comparing it with -1 always yields 1. The length
        // is 13 - (-1) = 14, the key is 1 - 1 = 0, and the offset is 930 minus the zero signum of
        // the minimum volume.
        encodedString040 = decodeString(charCount11, (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                930 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1)).intern();
        encodedString041 = decodeString(TextUtils.getTrimmedLength("") + 14, (char) ((android.os.Process.myPid() >> 22) + 49362),
                TextUtils.getOffsetAfter("", 0) + 944).intern();
        int charCount12 = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char xorKey6 = (char) (19300 - TextUtils.indexOf("", '0'));
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString042 = decodeString(charCount12, xorKey6, 959 - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1)).intern();
        encodedString043 = decodeString(2 - ExpandableListView.getPackedPositionType(0L), (char) (TextUtils.lastIndexOf("", '0') + 38881),
                969 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        // 1019 - getMirror('0') = 1019 - 48 = 971.
        encodedString044 = decodeString(6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) Color.argb(0, 0, 0, 0),
                1019 - AndroidCharacter.getMirror('0')).intern();
        int charCount13 = View.getDefaultSize(0, 0) + 6;
        char xorKey7 = (char) TextUtils.getTrimmedLength("");
        float minVolume4 = AudioTrack.getMinVolume();
        encodedString045 = decodeString(charCount13, xorKey7, 977 - (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1)).intern();
        encodedString046 = decodeString(8 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) Color.alpha(0),
                982 - MotionEvent.axisFromString("")).intern();
        encodedString047 = decodeString(9 - View.resolveSizeAndState(0, 0, 0), (char) (48 - AndroidCharacter.getMirror('0')),
                TextUtils.lastIndexOf("", '0', 0) + 992).intern();
        int charCount14 = Gravity.getAbsoluteGravity(0, 0) + 6;
        char xorKey8 = (char) ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        encodedString048 = decodeString(charCount14, xorKey8, 1000 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)).intern();
        encodedString049 = decodeString(TextUtils.indexOf("", '0', 0) + 7, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                1005 - TextUtils.indexOf("", '0', 0)).intern();
        int charCount15 = 5 - TextUtils.getCapsMode("", 0, 0);
        // complexToFraction of a zero complex value over a zero range is 0, so its signum does not
        // change the key here.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        encodedString050 = decodeString(charCount15, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                1011 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)).intern();
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        encodedString051 = decodeString(4 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1),
                (char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", "", 0, 0) + 1017).intern();
        int charCount16 = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Both timeouts are positive, so each signum is 1 and the offset becomes 1022.
        encodedString052 = decodeString(charCount16, (char) (1316 - (globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1)),
                1023 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        encodedString053 = decodeString(View.resolveSizeAndState(0, 0, 0) + 5, (char) (44760 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1027).intern();
        encodedString054 = decodeString(9 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (-1 - TextUtils.indexOf("", '0', 0)),
                1032 - Color.green(0)).intern();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        encodedString055 = decodeString((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 6,
                (char) (android.os.Process.myTid() >> 22), 1041 - Color.argb(0, 0, 0, 0)).intern();
        encodedString056 = decodeString(Drawable.resolveOpacity(0, 0) + 6, (char) (6081 - ExpandableListView.getPackedPositionType(0L)),
                ExpandableListView.getPackedPositionGroup(0L) + 1048).intern();
        int charCount17 = KeyEvent.normalizeMetaState(0) + 4;
        float minVolume5 = AudioTrack.getMinVolume();
        encodedString057 = decodeString(charCount17, (char) (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1),
                MotionEvent.axisFromString("") + 1055).intern();
        int charCount18 = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char xorKey9 = (char) (-1 - TextUtils.indexOf("", '0', 0));
        float complexToFloat2 = TypedValue.complexToFloat(0);
        encodedString058 = decodeString(charCount18, xorKey9, (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 1058).intern();
        int charCount19 = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        encodedString059 = decodeString(charCount19, (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 7357),
                (KeyEvent.getMaxKeyCode() >> 16) + 1062).intern();
        int charCount20 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
        char xorKey10 = (char) Color.red(0);
        float complexToFloat3 = TypedValue.complexToFloat(0);
        encodedString060 = decodeString(charCount20, xorKey10, (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1) + 1072).intern();
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        encodedString061 = decodeString(8 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                (char) (42660 - TextUtils.getTrimmedLength("")), ExpandableListView.getPackedPositionType(0L) + 1077)
                .intern();
        encodedString062 = decodeString(Color.green(0) + 6, (char) Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1084).intern();
        int charCount21 = KeyEvent.keyCodeFromString("") + 7;
        long globalActionKeyTimeout5 = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString063 = decodeString(charCount21, (char) (42821 - (globalActionKeyTimeout5 < 0L ? -1 : globalActionKeyTimeout5 == 0L ? 0 : 1)),
                1090 - KeyEvent.getDeadChar(0, 0)).intern();
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        encodedString064 = decodeString((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 2,
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), View.MeasureSpec.getMode(0) + 1097)
                .intern();
        int charCount22 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
        char xorKey11 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        long globalActionKeyTimeout6 = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString065 = decodeString(charCount22, xorKey11, 1101 - (globalActionKeyTimeout6 < 0L ? -1 : globalActionKeyTimeout6 == 0L ? 0 : 1)).intern();
        long uptimeMillis2 = SystemClock.uptimeMillis();
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        float minVolume6 = AudioTrack.getMinVolume();
        // Uptime is positive and the packed child position is negative, so the length is 17, the
        // key constant has 1 added, and the offset is 1105 - 0.
        decodeString(18 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1),
                (char) (29640 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1)),
                1105 - (minVolume6 > 0.0F ? 1 : minVolume6 == 0.0F ? 0 : -1)).intern();
        int charCount23 = 23 - View.combineMeasuredStates(0, 0);
        char xorKey12 = (char) (27956 - KeyEvent.keyCodeFromString(""));
        long uptimeMillis3 = SystemClock.uptimeMillis();
        encodedString066 = decodeString(charCount23, xorKey12, (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1) + 1121).intern();
        // getPackedPositionChild(0L) is -1, so the length is 17. The cast mask byte -1 makes the
        // offset 1145.
        encodedString067 = decodeString(16 - ExpandableListView.getPackedPositionChild(0L), (char) (Gravity.getAbsoluteGravity(0, 0) + 27874),
                (byte) KeyEvent.getModifierMetaStateMask() + 1146).intern();
        int charCount24 = 23 - Color.blue(0);
        long globalActionKeyTimeout7 = ViewConfiguration.getGlobalActionKeyTimeout();
        encodedString068 = decodeString(charCount24, (char) ((globalActionKeyTimeout7 < 0L ? -1 : globalActionKeyTimeout7 == 0L ? 0 : 1) + 22576),
                (android.os.Process.myPid() >> 22) + 1162).intern();
        float complexToFloat4 = TypedValue.complexToFloat(0);
        encodedString069 = decodeString((complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1) + 22,
                (char) (KeyEvent.getDeadChar(0, 0) + 33755), 1185 - TextUtils.getTrimmedLength("")).intern();
        int charCount25 = 13 - TextUtils.lastIndexOf("", '0');
        char xorKey13 = (char) Color.red(0);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        encodedString070 = decodeString(charCount25, xorKey13, (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 1207).intern();
        int charCount26 = 15 - Color.blue(0);
        float maxVolume2 = AudioTrack.getMaxVolume();
        encodedString071 = decodeString(charCount26, (char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 52386),
                TextUtils.lastIndexOf("", '0') + 1222).intern();
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        encodedString072 = decodeString((packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1) + 18,
                (char) ((elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1236).intern();
        encodedString073 = decodeString(17 - View.MeasureSpec.getMode(0), (char) KeyEvent.normalizeMetaState(0),
                1254 - TextUtils.getCapsMode("", 0, 0)).intern();
        encodedString074 = decodeString(TextUtils.getTrimmedLength("") + 16, (char) (MotionEvent.axisFromString("") + 1),
                1271 - KeyEvent.normalizeMetaState(0)).intern();
        encodedString075 = decodeString(13 - ExpandableListView.getPackedPositionChild(0L),
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27732), Color.green(0) + 1287).intern();
        float complexToFloat5 = TypedValue.complexToFloat(0);
        decodeString((complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1) + 13,
                (char) (-16731858 - Color.rgb(0, 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1301).intern();
        int charCount27 = 16 - ExpandableListView.getPackedPositionGroup(0L);
        char xorKey14 = (char) (45147 - View.resolveSize(0, 0));
        long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
        encodedString076 = decodeString(charCount27, xorKey14, (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1) + 1314).intern();
        long packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0);
        int charCount28 = (packedPositionForGroup5 < 0L ? -1 : packedPositionForGroup5 == 0L ? 0 : 1) + 14;
        char xorKey15 = (char) (34538 - View.combineMeasuredStates(0, 0));
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        encodedString077 = decodeString(charCount28, xorKey15, 1331 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)).intern();
        // 64 - getMirror('0') = 64 - 48 gives a 16-character slice.
        int charCount29 = 64 - AndroidCharacter.getMirror('0');
        long packedPositionForGroup6 = ExpandableListView.getPackedPositionForGroup(0);
        encodedString078 = decodeString(charCount29, (char) (packedPositionForGroup6 < 0L ? -1 : packedPositionForGroup6 == 0L ? 0 : 1),
                1344 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        encodedString079 = decodeString(16 - View.resolveSize(0, 0), (char) (2881 - View.MeasureSpec.getSize(0)),
                1360 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
        decodeString(19 - (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1), (char) TextUtils.getTrimmedLength(""),
                ExpandableListView.getPackedPositionGroup(0L) + 1376).intern();
        decodeString(View.resolveSizeAndState(0, 0, 0) + 18, (char) (TextUtils.lastIndexOf("", '0', 0) + 25829),
                KeyEvent.keyCodeFromString("") + 1394).intern();
        encodedString080 = decodeString(18 - View.MeasureSpec.getSize(0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                1412 - ExpandableListView.getPackedPositionType(0L)).intern();
        encodedString081 = decodeString((byte) KeyEvent.getModifierMetaStateMask() + 19, (char) (61149 - TextUtils.lastIndexOf("", '0', 0)),
                1430 - View.MeasureSpec.getMode(0)).intern();
        encodedString082 = decodeString(20 - View.MeasureSpec.getSize(0), (char) View.MeasureSpec.getSize(0),
                1448 - View.combineMeasuredStates(0, 0)).intern();
        encodedString083 = decodeString(KeyEvent.keyCodeFromString("") + 16, (char) (9188 - ExpandableListView.getPackedPositionType(0L)),
                1467 - TextUtils.lastIndexOf("", '0', 0)).intern();
        encodedString084 = decodeString(TextUtils.getCapsMode("", 0, 0) + 21, (char) (63756 - TextUtils.lastIndexOf("", '0', 0, 0)),
                1484 - TextUtils.indexOf("", "", 0, 0)).intern();
        int charCount30 = TextUtils.lastIndexOf("", '0') + 19;
        char xorKey16 = (char) (38767 - View.getDefaultSize(0, 0));
        float length1 = PointF.length(0.0F, 0.0F);
        encodedString085 = decodeString(charCount30, xorKey16, (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1505).intern();
        long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed child position's signum is -1, so this reads 20 characters starting at 1448.
        encodedString086 = decodeString((packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1) + 21,
                (char) TextUtils.getOffsetAfter("", 0), 1448 - TextUtils.getTrimmedLength("")).intern();
        encodedString087 = decodeString(View.getDefaultSize(0, 0) + 22, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                1522 - TextUtils.lastIndexOf("", '0')).intern();
        encodedString088 = decodeString(View.getDefaultSize(0, 0) + 20, (char) View.resolveSizeAndState(0, 0, 0),
                TextUtils.indexOf("", "") + 1545).intern();
        float complexToFloat6 = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so its signum leaves the length at 19.
        int charCount31 = (complexToFloat6 > 0.0F ? 1 : complexToFloat6 == 0.0F ? 0 : -1) + 19;
        char xorKey17 = (char) (41026 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        long uptimeMillis4 = SystemClock.uptimeMillis();
        encodedString089 = decodeString(charCount31, xorKey17, 1566 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1)).intern();
        encodedString090 = decodeString(android.os.Process.getGidForName("") + 21, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                1584 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        int charCount32 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
        char xorKey18 = (char) Color.alpha(0);
        float length2 = PointF.length(0.0F, 0.0F);
        encodedString091 = decodeString(charCount32, xorKey18, (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 1604).intern();
        int charCount33 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
        // Long-press timeout >> 16 is 0, so the key is 0 and only the table and seed terms shape
        // the result.
        char xorKey19 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        encodedString092 = decodeString(charCount33, xorKey19, (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 1614)
                .intern();
        int charCount34 = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long packedPositionForChild5 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed child position is negative, so the key is -1 - (-1) = 0.
        encodedString093 = decodeString(charCount34, (char) (-1 - (packedPositionForChild5 < 0L ? -1 : packedPositionForChild5 == 0L ? 0 : 1)),
                1625 - TextUtils.indexOf("", "")).intern();
        encodedString094 = decodeString(11 - TextUtils.getTrimmedLength(""), (char) (25529 - (ViewConfiguration.getTouchSlop() >> 8)),
                TextUtils.indexOf("", '0', 0) + 1637).intern();
        int charCount35 = 11 - View.MeasureSpec.getSize(0);
        char xorKey20 = (char) (ExpandableListView.getPackedPositionType(0L) + 31947);
        long uptimeMillis5 = SystemClock.uptimeMillis();
        encodedString095 = decodeString(charCount35, xorKey20, 1648 - (uptimeMillis5 < 0L ? -1 : uptimeMillis5 == 0L ? 0 : 1)).intern();
        encodedString096 = decodeString(MotionEvent.axisFromString("") + 12, (char) (6132 - TextUtils.indexOf("", '0', 0, 0)),
                1658 - TextUtils.indexOf("", "", 0)).intern();
        int charCount36 = 13 - ExpandableListView.getPackedPositionType(0L);
        float length3 = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the key stays at its constant. getBitsPerPixel(0) is -1, so
        // the offset is 1669.
        encodedString097 = decodeString(charCount36, (char) ((length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 9093),
                1668 - ImageFormat.getBitsPerPixel(0)).intern();
        encodedString098 = decodeString(View.MeasureSpec.getMode(0) + 14, (char) (11316 - Drawable.resolveOpacity(0, 0)),
                1682 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        decodeString(5 - TextUtils.getOffsetBefore("", 0), (char) (ExpandableListView.getPackedPositionChild(0L) + 18483),
                View.MeasureSpec.getMode(0) + 1696).intern();
        decodeString(Drawable.resolveOpacity(0, 0) + 12, (char) (8708 - KeyEvent.keyCodeFromString("")),
                TextUtils.indexOf("", "", 0) + 1701).intern();
        decodeString(2 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                1713 - KeyEvent.getDeadChar(0, 0)).intern();
        int charCount37 = 8 - TextUtils.indexOf("", "", 0, 0);
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        decodeString(charCount37, (char) (7750 - (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1)),
                1716 - (android.os.Process.myTid() >> 22)).intern();
        decodeString(19 - TextUtils.getTrimmedLength(""), (char) (TextUtils.indexOf("", '0') + 22571),
                1723 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        decodeString(Color.red(0) + 9, (char) View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1743).intern();
        decodeString(20 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (5968 - KeyEvent.getDeadChar(0, 0)),
                1751 - TextUtils.indexOf("", '0', 0)).intern();
        decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 4, (char) Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 1772).intern();
        long elapsedCpuTime5 = android.os.Process.getElapsedCpuTime();
        decodeString((elapsedCpuTime5 < 0L ? -1 : elapsedCpuTime5 == 0L ? 0 : 1) + 4, (char) Color.alpha(0),
                1776 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        decodeString(Color.argb(0, 0, 0, 0) + 4, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 6569),
                1781 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int charCount38 = 5 - Color.argb(0, 0, 0, 0);
        long packedPositionForGroup7 = ExpandableListView.getPackedPositionForGroup(0);
        decodeString(charCount38, (char) (packedPositionForGroup7 < 0L ? -1 : packedPositionForGroup7 == 0L ? 0 : 1),
                1785 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        long uptimeMillis6 = SystemClock.uptimeMillis();
        decodeString(13 - (uptimeMillis6 < 0L ? -1 : uptimeMillis6 == 0L ? 0 : 1),
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 1790 - TextUtils.getOffsetBefore("", 0))
                .intern();
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 4, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29748),
                1802 - TextUtils.getOffsetAfter("", 0)).intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int charCount39 = 7 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        char xorKey21 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the offset is 1806. complexToFraction is 0, so the
        // length is 7.
        decodeString(charCount39, xorKey21, (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1805).intern();
        encodedString099 = decodeString(9 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (Color.green(0) + 4540),
                1812 - TextUtils.lastIndexOf("", '0', 0)).intern();
        encodedString100 = decodeString(TextUtils.indexOf("", '0') + 10, (char) (50051 - KeyEvent.keyCodeFromString("")),
                1822 - View.resolveSize(0, 0)).intern();
        int charCount40 = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFloat7 = TypedValue.complexToFloat(0);
        encodedString101 = decodeString(charCount40, (char) (complexToFloat7 > 0.0F ? 1 : complexToFloat7 == 0.0F ? 0 : -1),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1831).intern();
        encodedString102 = decodeString(Color.argb(0, 0, 0, 0) + 10, (char) (android.os.Process.myPid() >> 22),
                View.getDefaultSize(0, 0) + 1841).intern();
        int charCount41 = View.MeasureSpec.getSize(0) + 4;
        long globalActionKeyTimeout8 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The timeout's signum 1 minus 1 gives key 0. axisFromString("") is -1, so the offset is
        // 1851.
        encodedString103 = decodeString(charCount41, (char) ((globalActionKeyTimeout8 < 0L ? -1 : globalActionKeyTimeout8 == 0L ? 0 : 1) - 1),
                MotionEvent.axisFromString("") + 1852).intern();
        encodedString104 = decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 4, (char) Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 1855).intern();
        encodedString105 = decodeString(5 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (49363 - ExpandableListView.getPackedPositionType(0L)), 1859 - TextUtils.getCapsMode("", 0, 0))
                .intern();
        encodedString106 = decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 5, (char) TextUtils.indexOf("", "", 0),
                1864 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        encodedString107 = decodeString(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (38800 - TextUtils.getTrimmedLength("")),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1869).intern();
        int charCount42 = View.MeasureSpec.getMode(0) + 4;
        char xorKey22 = (char) View.MeasureSpec.getSize(0);
        long packedPositionForGroup8 = ExpandableListView.getPackedPositionForGroup(0);
        encodedString108 = decodeString(charCount42, xorKey22, (packedPositionForGroup8 < 0L ? -1 : packedPositionForGroup8 == 0L ? 0 : 1) + 1874).intern();
        int charCount43 = Color.alpha(0) + 5;
        char xorKey23 = (char) TextUtils.getOffsetBefore("", 0);
        float complexToFloat8 = TypedValue.complexToFloat(0);
        encodedString109 = decodeString(charCount43, xorKey23, 1878 - (complexToFloat8 > 0.0F ? 1 : complexToFloat8 == 0.0F ? 0 : -1)).intern();
        encodedString110 = decodeString(4 - View.combineMeasuredStates(0, 0), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                1883 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int charCount44 = (android.os.Process.myTid() >> 22) + 8;
        long uptimeMillis7 = SystemClock.uptimeMillis();
        // Uptime's signum minus 1 gives key 0. This reads 8 characters from 1887, ending at 1894.
        encodedString111 = decodeString(charCount44, (char) ((uptimeMillis7 < 0L ? -1 : uptimeMillis7 == 0L ? 0 : 1) - 1),
                1887 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        // The cast modifier mask is -1, so this 4-character slice starts at 1895, right after the
        // previous one. Its last index is 1898, the final slot of the 1899-character table.
        encodedString112 = decodeString(4 - ExpandableListView.getPackedPositionType(0L),
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48383),
                (byte) KeyEvent.getModifierMetaStateMask() + 1896).intern();
        // The step adds 107 to the current state. From the initial 1 that is 108, stored modulo
        // 128 in dispatchStateNext.
        int stateStep = dispatchState + 107;
        dispatchStateNext = stateStep % 128;
        // The inner ternary maps an even step to 1 and an odd step to 0, and the block runs only
        // when that value is not 1. For 108 the value is 1, so the block is skipped and class
        // initialization finishes normally.
        if ((stateStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Public and callable again after class load. Each call replaces keyTable with a new array,
     * and the static block depends on it having run first.
     */
    public static void initKeyTable() {
        // Size matches the highest slice end used by the decode calls, 1895 + 4 = 1899.
        char[] table = new char[1899];
        // TextJoiner.decodeInto is given the ISO-8859-1 charset name and asked to fill all 1899
        // slots of the new array starting at index 0.
        TextJoiner.decodeInto("",
                "ISO-8859-1", table, 0, 1899);
        // The table is assigned only after it is filled, so decodeString never sees a half-written
        // array through this field.
        keyTable = table;
        // Fixed seed. Every decode multiplies it by the character's position within its slice, so
        // position 0 always contributes 0.
        keySeed = 1720230242492941198L;
    }

    // XORs a slice of the key table with the index-scaled seed and the given key.
    private static String decodeString(int length, char key, int offset) {
        String str;
        // SyncState.count is a shared static counter rather than a local, so the lock stops two
        // threads decoding at once from overwriting each other's loop index. Without it the
        // decoded characters could be skipped or placed in the wrong positions.
        synchronized (SyncState.lock) {
            // A negative length would throw NegativeArraySizeException. A length of 0 skips the
            // loop and returns an empty string.
            char[] chars = new char[length];
            // The counter must be reset on every call, because it keeps the final value from the
            // previous decode.
            SyncState.count = 0;
            while (SyncState.count < length) {
                // Multiplication binds tighter than XOR, so count * keySeed is computed as a long
                // first. The table character and key are widened to long, all three are XORed, and
                // the cast keeps only the low 16 bits. For example, at count 0 the seed term is 0,
                // so the first character is just keyTable[offset] ^ key.
                chars[SyncState.count] = (char) (keyTable[offset + SyncState.count] ^ SyncState.count * keySeed ^ key);
                SyncState.count++;
            }
            // Building the String inside the lock copies the finished array before the counter can
            // be reset by another caller.
            str = new String(chars);
        }
        // The caller interns the returned string. This method itself returns a new String on every
        // call, even for identical arguments.
        return str;
    }

}
