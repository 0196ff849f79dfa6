/*
 * Composable body for the main activity, chosen by id. Any id other than 0 themes the screen and
 * nests an id-0 instance as its content. Id 0 runs the startup flow: it remembers a navigator, a
 * preferences store and several state flags, and shows a consent prompt until privacy is accepted.
 * After consent it initializes the analytics and ad SDKs and moves from a loading image through an
 * optional splash ad to a navigation host. A launched SplashLoadEffect receives the splash-ad and
 * loading states that drive these steps.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.valnora.geography.MainActivity;
import com.valnora.geography.MyApplication;
import com.valnora.geography.R;
import com.valnora.geography.model.SplashAdData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;

public final class MainActivityLambda implements BiCallback {
    /**
     * 0 selects the startup flow. Every other value selects the themed wrapper that hosts it.
     */
    public final int id;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity mainActivity, int id) {
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int state = MainActivity.staticState;
                    // For example, changed = 2 gives a false second argument and a 0 force bit.
                    // When shouldExecute then returns false, the whole body is skipped through
                    // skipToGroupEnd.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        NavigatorSpec[] navigators = new NavigatorSpec[0];
                        LocalKey contextKey = AndroidLocals.context;
                        Context context = (Context) composer.consume(contextKey);
                        // rememberSaved receives an empty inputs array. The navigator is saved and
                        // restored through the StateSaver built from SaveLambda and a
                        // RestoreLambda that captures the current context.
                        Object[] inputs = Arrays.copyOf(navigators, 0);
                        SaveLambda save = new SaveLambda(18);
                        RestoreLambda restore = new RestoreLambda(context, 2);
                        StateSaver saver = new StateSaver(save, restore);
                        boolean contextChanged = composer.changed(context);
                        // rememberedValue returns the next remembered slot in call order, and
                        // EMPTY when nothing is stored yet. Every remember step below relies on
                        // this order, so adding, removing or reordering one shifts all later
                        // slots.
                        Object factory = composer.rememberedValue();
                        EmptyMarker empty = RememberDefaults.EMPTY;
                        // The navigator factory is rebuilt when the context changed since the last
                        // pass or on the first pass. Otherwise the remembered factory is reused.
                        if (contextChanged || factory == empty) {
                            factory = new ControllerFactory(context, 1);
                            composer.updateRememberedValue(factory);
                        }
                        ScreenNavigator navigator = (ScreenNavigator) StateHelpers.rememberSaved(inputs, saver, (Callback) factory, composer, 0);
                        Context storeContext = (Context) composer.consume(contextKey);
                        Object storeValue = composer.rememberedValue();
                        // This value has no key, so the PrefsStore keeps the context from the
                        // first composition even if the context local changes later.
                        if (storeValue == empty) {
                            storeValue = new PrefsStore(storeContext);
                            composer.updateRememberedValue(storeValue);
                        }
                        PrefsStore store = (PrefsStore) storeValue;
                        Object acceptedValue = composer.rememberedValue();
                        // The stored "privacy_policy_accepted" flag, defaulting to false, is read
                        // only while the slot is empty. After that this state object holds the
                        // value and is handed to the accept callback.
                        if (acceptedValue == empty) {
                            acceptedValue = StateFactory.mutableState(store.prefs.getBoolean("privacy_policy_accepted", false));
                            composer.updateRememberedValue(acceptedValue);
                        }
                        ReadableState privacyAccepted = (MutableValue) acceptedValue;
                        Application application = mainActivity.getApplication();
                        // getClass throws NullPointerException on a null application before the
                        // cast to MyApplication.
                        application.getClass();
                        MyApplication myApplication = (MyApplication) application;
                        SharedPreferences prefs = store.prefs;
                        // Guarded by "first_launch" (default true), so the "jianti" write happens
                        // once. apply updates the in-memory preferences at once, so the next pass
                        // already reads false.
                        if (prefs.getBoolean("first_launch", true)) {
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putBoolean("jianti", true);
                            edit.apply();
                            prefs.edit().putBoolean("first_launch", false).apply();
                        }
                        // Four flags follow with fixed starting values: splashAd null, loading
                        // true, adFinished false, goMain false. Each is created once and kept
                        // across passes.
                        Object splashAdValue = composer.rememberedValue();
                        if (splashAdValue == empty) {
                            splashAdValue = StateFactory.mutableState(null);
                            composer.updateRememberedValue(splashAdValue);
                        }
                        MutableValue splashAd = (MutableValue) splashAdValue;
                        Object loadingValue = composer.rememberedValue();
                        if (loadingValue == empty) {
                            loadingValue = StateFactory.mutableState(Boolean.TRUE);
                            composer.updateRememberedValue(loadingValue);
                        }
                        MutableValue loading = (MutableValue) loadingValue;
                        Object adFinishedValue = composer.rememberedValue();
                        if (adFinishedValue == empty) {
                            adFinishedValue = StateFactory.mutableState(Boolean.FALSE);
                            composer.updateRememberedValue(adFinishedValue);
                        }
                        MutableValue adFinished = (MutableValue) adFinishedValue;
                        Object goMainValue = composer.rememberedValue();
                        if (goMainValue == empty) {
                            goMainValue = StateFactory.mutableState(Boolean.FALSE);
                            composer.updateRememberedValue(goMainValue);
                        }
                        ReadableState goMain = (MutableValue) goMainValue;
                        boolean activityChanged = composer.changed(mainActivity);
                        Object effect = composer.rememberedValue();
                        // The effect is rebuilt only when the activity changes or on the first
                        // pass. It receives splashAd and loading, the two states that choose
                        // between the loading image and the splash ad below.
                        if (activityChanged || effect == empty) {
                            effect = new SplashLoadEffect(mainActivity, splashAd, loading, null);
                            composer.updateRememberedValue(effect);
                        }
                        ComposeHelpers.launchEffect((BiCallback) effect, composer, unit);
                        // Until privacy is accepted, only the consent branch runs. No SDK
                        // initialization and no navigation happen there.
                        if (!(Boolean) privacyAccepted.getValue()) {
                            // Each branch opens a replace group with its own constant key and
                            // closes it with endGroup(false), keeping starts and ends balanced on
                            // every path.
                            composer.startReplaceGroup(-798060190);
                            // On API 33 (TIRAMISU) and above, permissionRequest runs inside its
                            // group. Below that, an empty group with a different key is emitted
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                composer.startReplaceGroup(-797996857);
                                StateHelpers.permissionRequest(0, composer);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-797907484);
                                composer.endGroup(false);
                            }
                            // The non-short-circuit | runs both changed checks on every pass. The
                            // accept callback is rebuilt when either the store or the application
                            // changes.
                            boolean consentInputsChanged = composer.changed(store) | composer.changed(myApplication);
                            Object onAccept = composer.rememberedValue();
                            if (consentInputsChanged || onAccept == empty) {
                                onAccept = new ConsentLambda(store, myApplication, privacyAccepted, 8);
                                composer.updateRememberedValue(onAccept);
                            }
                            Callback acceptCallback = (Callback) onAccept;
                            boolean activityChangedAgain = composer.changed(mainActivity);
                            Object onDecline = composer.rememberedValue();
                            // The decline action depends only on the activity and is rebuilt when
                            // the activity changes.
                            if (activityChangedAgain || onDecline == empty) {
                                onDecline = new ActivityAction(16, mainActivity);
                                composer.updateRememberedValue(onDecline);
                            }
                            ComposeHelpers.consentPrompt(acceptCallback, (Callback) onDecline, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-797275704);
                            // Order after consent: UMConfigure.init, then
                            // myApplication.initAfterConsent, then GDTAdSdk.initWithoutStart
                            // followed by start with an AdStartListener.
                            UMConfigure.init(myApplication, "YOUR_UMENG_APP_KEY", "应用商店", 1, null);
                            System.out.print("umeng正式初始化");
                            myApplication.initAfterConsent();
                            GDTAdSdk.initWithoutStart(myApplication, "YOUR_GDT_APP_ID");
                            GDTAdSdk.start(new AdStartListener());
                            // While loading is true, a full-size box in the theme background color
                            // centers the 200-unit logo image. Nothing else from the ad or
                            // navigation branches is shown.
                            if ((Boolean) loading.getValue()) {
                                composer.startReplaceGroup(-797073429);
                                UiModifier backgroundModifier = ModifierHelpers.background(SizeModifiers.FILL_MAX_SIZE,
                                        ((ThemeColors) composer.consume(ThemeLocals.colors)).background, ModifierHelpers.rectangleShape);
                                LayoutPolicy policy = BoxHelpers.boxPolicy(Alignments.CENTER, false);
                                // The key hash and the current locals are captured before
                                // startNode so they can be written into the node right after it is
                                // created or reused.
                                int hashCode = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap locals = composer.currentLocals();
                                UiModifier materialized = ComposeUi.materializeModifier(composer, backgroundModifier);
                                NodeInfo.COMPANION.getClass();
                                composer.startNode();
                                // When inserting, a new node is created with the default
                                // constructor. Otherwise the existing node at this position is
                                // reused.
                                if (composer.inserting) {
                                    composer.createNode(NodeConstructors.DEFAULT);
                                } else {
                                    composer.useNode();
                                }
                                // Policy, locals and key hash are written first, then flushKeyHash
                                // runs, and the materialized modifier is written last.
                                ComposeOps.update(NodeSetters.SET_POLICY, composer, policy);
                                ComposeOps.update(NodeSetters.SET_LOCALS, composer, locals);
                                Integer keyHash = hashCode;
                                ComposeOps.update(NodeSetters.SET_KEY_HASH, composer, keyHash);
                                ComposeOps.flushKeyHash(composer);
                                ComposeOps.update(NodeSetters.SET_MODIFIER, composer, materialized);
                                ImagePainter painter = KotlinHelpers.painterResource(R.drawable.logot, composer);
                                UiModifier sizeModifier = SizeModifiers.size(BaseModifier.INSTANCE, 200.0F);
                                ImageComposables.image(painter, "Loading Image", sizeModifier, null, null, 0.0F, composer, 440, 120);
                                // endGroup(true) closes the node opened by startNode.
                                // endGroup(false) then closes the loading replace group.
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else {
                                // A splash ad is shown only once the data has arrived and
                                // adFinished is still false.
                                if (splashAd.getValue() != null && !(Boolean) adFinished.getValue()) {
                                    composer.startReplaceGroup(-796370752);
                                    SplashAdData splashAdData = (SplashAdData) splashAd.getValue();
                                    splashAdData.getClass();
                                    // An empty adimg skips the ad screen entirely.
                                    if (splashAdData.getAdimg().length() > 0) {
                                        composer.startReplaceGroup(-796272513);
                                        SplashAdData shownAdData = (SplashAdData) splashAd.getValue();
                                        shownAdData.getClass();
                                        Object onAdFinished = composer.rememberedValue();
                                        if (onAdFinished == empty) {
                                            // Created once, the finish callback holds adFinished
                                            // and goMain, the two states the later branch reads to
                                            // leave the ad and pick the route.
                                            onAdFinished = new StateLambda(20, adFinished, goMain);
                                            composer.updateRememberedValue(onAdFinished);
                                        }
                                        ComposeUi.splashAdScreen(shownAdData, (Callback) onAdFinished, composer, SplashAdData.$stable | 0x30);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceGroup(-795981268);
                                        composer.endGroup(false);
                                        // Setting adFinished during this pass lets the check below
                                        // see true in the same pass, so the navigation host is
                                        // composed right away.
                                        adFinished.setValue(Boolean.TRUE);
                                    }
                                    composer.endGroup(false);
                                } else {
                                    composer.startReplaceGroup(-795844124);
                                    composer.endGroup(false);
                                }
                            }
                            // For example, with ad data and adFinished false, only an empty group
                            // is emitted and the ad screen above stays alone. With no ad data, or
                            // once adFinished is true, the navigation host is composed.
                            if (!(Boolean) adFinished.getValue() && splashAd.getValue() != null) {
                                composer.startReplaceGroup(-795144764);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-795723286);
                                // With goMain false, for example after an ad with an empty adimg,
                                // the host starts at "splashAd". Only goMain true starts at
                                // "main".
                                String route = (Boolean) goMain.getValue() ? "main" : "splashAd";
                                boolean navigatorChanged = composer.changed(navigator);
                                Object graphBuilder = composer.rememberedValue();
                                // The graph builder is rebuilt when the navigator instance
                                // changes.
                                if (navigatorChanged || graphBuilder == empty) {
                                    graphBuilder = new NavGraphLambda(28, navigator);
                                    composer.updateRememberedValue(graphBuilder);
                                }
                                NavHosts.host(navigator, route, null, null, null, null, null, null, null, null, (ArgCallback) graphBuilder, composer, 0);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                        }
                    } else {
                        // Nothing changed and no recomposition was forced, so the composer keeps
                        // the previous output of this group.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Every id other than 0 lands here: it prepares the screen and wraps the id-0 flow in
            // AppTheme.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int state = MainActivity.staticState;
                    if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                        ComposeHelpers.prepareScreen(0, composer);
                        // The content is a remembered lambda with a fixed key around a new id-0
                        // MainActivityLambda, so the startup flow runs inside the theme.
                        AppTheme.wrap(false, ComposeHelpers.rememberLambda(2012441630, new MainActivityLambda(mainActivity, 0), composer), composer, 384);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
