// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served: holds the one setting the app
// makes. With font scale excluded, text is sized as if the system font scale were 1 (BaseApp.getResources
// already keeps fontScale at 1).
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the flag; AndroidAutoSize applies it when adapting density.
     */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }
}
