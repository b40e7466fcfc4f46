// Stand-in for the rate prompt library's configuration (not served), written from its caller
// AndroidApplication.kt: when the prompt may first come (days since first launch, launches).
package unnamed;

public final class StartupConfig {
    static Settings settings;

    private StartupConfig() {
    }

    public static void configure(Settings settings) {
        StartupConfig.settings = settings;
    }

    public static final class Settings {
        final int installDays;
        final int launchTimes;

        public Settings(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }
}
