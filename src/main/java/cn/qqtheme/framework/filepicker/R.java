package cn.qqtheme.framework.filepicker;

/**
 * 资源类
 */
public final class R {
    public final static class style {
        public static final int Animation_Popup = 2131230862;
    }

    public final static class layout {
        public static final int file_item = 2130968608;
    }

    public final static class id {
        public static final int file_icon = 2131427429;
        public static final int file_name = 2131427430;
    }

    public final static class drawable {
        public static final int file_picker_file = 2130837593;
        public static final int file_picker_folder = 2130837594;
        public static final int file_picker_home = 2130837595;
        public static final int file_picker_updir = 2130837596;
    }
}
