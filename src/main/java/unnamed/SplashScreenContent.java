package unnamed;

public final class SplashScreenContent {

    public static final SplashScreenContent INSTANCE = new SplashScreenContent();

    public final void Render(ContentState config, Composer composer, int changed) {
        composer.startRestartGroup(1565826668);
        // Bit 4 marks config as a new instance and 2 as unchanged. This is merged with the
        // caller's changed flags.
        int flags = (composer.changedInstance(config) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            CommonUtils.dialog((Callback) config.dismissAction, (WindowOptions) config.options,
                    ComposeHelpers.rememberLambda(1163527043, new DialogContent(1, config), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block that holds this, config and the caller's changed flags, for
        // a later restart.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(changed, 2, this, config);
        }
    }
}
