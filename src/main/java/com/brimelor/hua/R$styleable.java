/*
 * Describes custom view attributes in the form Android's TypedArray lookup uses: each int[] lists
 * attribute ids in a fixed order, and each Name_attr constant is the position of one attribute
 * within the array of the same Name. A view passes the array to obtainStyledAttributes and then
 * reads a value with the index constant; for example CYTextView_textSize1 = 2 selects the third
 * entry, 2130771980. Everything is static and final, and nothing is computed.
 */
package com.brimelor.hua;

public final class R$styleable {
    /**
     * CYTextView indices cover 0 through 4, one per entry of the five-element array, though they
     * are listed by name rather than by position.
     */
    public static final int CYTextView_lineSpacingExtra1 = 4;
    public static final int CYTextView_textColor1 = 3;
    public static final int CYTextView_textSize1 = 2;
    public static final int CYTextView_textwidth = 0;
    public static final int CYTextView_typeface = 1;
    /**
     * GridLinearLayout uses 0 to 3 for its four entries; verticalSpace is index 0 and so reads
     * 2130772015.
     */
    public static final int GridLinearLayout_columns = 3;
    public static final int GridLinearLayout_horizontalSpace = 1;
    public static final int GridLinearLayout_rows = 2;
    public static final int GridLinearLayout_verticalSpace = 0;
    /**
     * PowerImageView has one attribute, so its only valid index is 0.
     */
    public static final int PowerImageView_auto_play = 0;
    /**
     * PullToRefresh indices span 0 to 18, matching the nineteen ids in its array; ptrMode = 4
     * reads the fifth entry, 2130771987.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Index 0 is custom_background and 1 is corner_radius, the two entries of the
     * RoundBGRelativeLayout array.
     */
    public static final int RoundBGRelativeLayout_corner_radius = 1;
    public static final int RoundBGRelativeLayout_custom_background = 0;
    /**
     * RoundProgressBar indices run 0 to 7 for eight entries; max = 5 reads 2130771973.
     */
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    /**
     * SubsamplingScaleImageView uses 0 to 5; src is index 0, the first of its six ids.
     */
    public static final int SubsamplingScaleImageView_assetName = 1;
    public static final int SubsamplingScaleImageView_panEnabled = 2;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 4;
    public static final int SubsamplingScaleImageView_src = 0;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 5;
    public static final int SubsamplingScaleImageView_zoomEnabled = 3;
    /**
     * TagFlowLayout has three attributes at 0, 1 and 2.
     */
    public static final int TagFlowLayout_auto_select_effect = 0;
    public static final int TagFlowLayout_gravity = 2;
    public static final int TagFlowLayout_max_select = 1;
    public static final int ViewPagerIndicator_item_count = 0;
    /**
     * fl_FlatButton and fl_FlatEditText both use indices 0 through 11 and share the same ids at 0
     * to 9, so those indices mean the same attribute in either array.
     */
    public static final int fl_FlatButton_dark_color = 6;
    public static final int fl_FlatButton_darker_color = 5;
    public static final int fl_FlatButton_fl_blockButtonEffectHeight = 11;
    public static final int fl_FlatButton_fl_cornerRadius = 9;
    public static final int fl_FlatButton_fl_fontExtension = 3;
    public static final int fl_FlatButton_fl_fontFamily = 1;
    public static final int fl_FlatButton_fl_fontWeight = 2;
    public static final int fl_FlatButton_fl_textAppearance = 4;
    public static final int fl_FlatButton_fl_theme = 0;
    public static final int fl_FlatButton_fl_touchEffect = 10;
    public static final int fl_FlatButton_light_color = 8;
    public static final int fl_FlatButton_primary_color = 7;
    public static final int fl_FlatEditText_dark_color = 6;
    public static final int fl_FlatEditText_darker_color = 5;
    /**
     * Index 10 differs between the two: here it is fl_borderWidth, reading 2130772029, while
     * fl_FlatButton_fl_touchEffect uses 10 to read 2130772031, so an index must be paired with its
     * own array.
     */
    public static final int fl_FlatEditText_fl_borderWidth = 10;
    public static final int fl_FlatEditText_fl_cornerRadius = 9;
    public static final int fl_FlatEditText_fl_fieldStyle = 11;
    public static final int fl_FlatEditText_fl_fontExtension = 3;
    public static final int fl_FlatEditText_fl_fontFamily = 1;
    public static final int fl_FlatEditText_fl_fontWeight = 2;
    public static final int fl_FlatEditText_fl_textAppearance = 4;
    public static final int fl_FlatEditText_fl_theme = 0;
    public static final int fl_FlatEditText_light_color = 8;
    public static final int fl_FlatEditText_primary_color = 7;
    /**
     * round_textview has two attributes, color at 0 and corner_size at 1.
     */
    public static final int round_textview_round_tv_color = 0;
    public static final int round_textview_round_tv_corner_size = 1;
    /**
     * Each array's length equals its attribute count, and the order of ids sets the meaning of
     * every index constant above, so reordering an array would shift every lookup into it.
     */
    public static final int[] CYTextView = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
    public static final int[] GridLinearLayout = {2130772015, 2130772016, 2130772017, 2130772018};
    public static final int[] PowerImageView = {2130771976};
    public static final int[] PullToRefresh = {2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988,
            2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997,
            2130771998, 2130771999, 2130772000, 2130772001};
    public static final int[] RoundBGRelativeLayout = {2130772004, 2130772005};
    public static final int[] RoundProgressBar = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
            2130771973, 2130771974, 2130771975};
    public static final int[] SubsamplingScaleImageView = {2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
            2130772011};
    public static final int[] TagFlowLayout = {2130772012, 2130772013, 2130772014};
    public static final int[] ViewPagerIndicator = {2130771977};
    public static final int[] fl_FlatButton = {2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024,
            2130772025, 2130772026, 2130772027, 2130772028, 2130772031, 2130772033};
    public static final int[] fl_FlatEditText = {2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024,
            2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772034};
    public static final int[] round_textview = {2130772002, 2130772003};
}
