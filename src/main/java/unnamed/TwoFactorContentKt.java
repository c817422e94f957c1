/*
 * Composable UI for entering a two-factor code. TwoFactorScreen collects the view model's UI state
 * and keeps the typed code, a saveable mode flag and an auto-submit flag in remembered state. It
 * validates the whitespace-stripped code, then lays out a header, the code field from OtpScreen, a
 * submit button and two text buttons, and finally StatusContent for the current state. OtpScreen
 * wraps a text field with focus, keyboard-action and semantics handling. StatusContent maps each
 * UI state to nothing, a progress bar, a launched effect or an error text. Each function opens a
 * restart group, skips its body when the change flags show nothing changed, and registers its
 * arguments on the restart scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class TwoFactorContentKt {

    public static final Modifier otpCodeTag = new TestTagElement("2faAppOTPCode");

    public static final void OtpScreen(String code, Function1 onCodeChange, boolean isEnabled,
            boolean isLoading, Function0 itemClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(200719946);
        boolean codeChanged = impl.changed(code);
        int defaultImeAction = 2;
        // Each parameter owns a bit pair in dirty: code 4 changed / 2 same, onCodeChange 32/16,
        // isEnabled 256/128, isLoading 2048/1024, itemClick 16384/8192. The caller's changed bits
        // are OR-ed in as well.
        int dirty = changed | (codeChanged ? 4 : 2) | (impl.changedInstance(onCodeChange) ? 32 : 16)
                | (impl.changed(isEnabled) ? 256 : 128) | (impl.changed(isLoading) ? 2048 : 1024)
                | (impl.changedInstance(itemClick) ? 16384 : 8192);
        // 0x2493 masks bit 0 plus every "same" bit, and 9362 is that mask without bit 0, so the
        // body is skipped only when bit 0 is clear and all five parameters report unchanged.
        // Example: if only code changed, its 2 bit is absent, the masked value differs from 9362,
        // and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScopeKey scopeKey = ComposerKeys.SCOPE;
            Object remembered = impl.rememberedValue();
            EmptySlot emptyKey = ComposerDefaults.EMPTY;
            if (remembered == emptyKey) {
                // Created once and kept across recompositions; the focus effect and the field
                // modifier share this instance.
                remembered = new OtpCodeState();
                impl.updateRememberedValue(remembered);
            }
            OtpCodeState otpCodeState = (OtpCodeState) remembered;
            KeyboardController keyboardController = (KeyboardController) impl.consume(LocalKeys.keyboardController);
            Boolean effectKey = isEnabled;
            boolean controllerChanged = impl.changed(keyboardController);
            Object focusEffect = impl.rememberedValue();
            // Rebuilt when the keyboard controller instance changes. The LaunchedEffect is keyed
            // on isEnabled, so it restarts only when that flag changes, running the block
            // remembered at that moment.
            if (controllerChanged || focusEffect == emptyKey) {
                focusEffect = new FocusRequestEffect(otpCodeState, keyboardController, null, (byte) 2);
                impl.updateRememberedValue(focusEffect);
            }
            EffectsKt.LaunchedEffect(effectKey, (Function2) focusEffect, impl);
            // The first ButtonConfig argument depends only on isEnabled: 8 when false, 2 when
            // true.
            int imeAction = !isEnabled ? 8 : defaultImeAction;
            ButtonConfig config = new ButtonConfig(imeAction, 7, 113);

            // True only when the itemClick slot (0xE000) holds the changed bit 16384, so a new
            // itemClick instance rebuilds the keyboard-action handler.
            boolean submitChanged = (0xe000 & dirty) == 16384;
            Object submitValue = impl.rememberedValue();
            if (submitChanged || submitValue == emptyKey) {
                submitValue = new ClickHandler(itemClick, (byte) 9);
                impl.updateRememberedValue(submitValue);
            }
            Function1 onSubmit = (Function1) submitValue;
            ContentConfig contentConfig = new ContentConfig(onSubmit, 62);

            Modifier fillMaxWidth = Sizes.FILL_WIDTH;
            Modifier modifier = OtpCodeState.focusRequester(fillMaxWidth, otpCodeState);

            // 0x380 is the isEnabled slot, and 256 there means it changed, so the semantics
            // callback is rebuilt with the new value.
            boolean enabledChanged = (dirty & 0x380) == 256;
            Object validity = impl.rememberedValue();
            if (enabledChanged || validity == emptyKey) {
                validity = new ValidityCallback(isEnabled);
                impl.updateRememberedValue(validity);
            }

            // The flag word forwards the code (0xE), onCodeChange (0x70) and isLoading (0x1C00)
            // bits in place, and the label lambda is remembered under a fixed key with isEnabled
            // captured.
            TextComposablesHelper.textField(code, onCodeChange,
                    Semantics.semantics(modifier, false, (Function1) validity), isLoading, null,
                    ComposableLambdaKt.rememberComposableLambda(-301723548, new ToggleLabelLambda(isEnabled, (byte) 3), impl),
                    null, null, null, null, false, null, config, contentConfig, true, 0, 0, null, null, impl,
                    dirty & 0xE | 0x180000 | dirty & 0x70 | dirty & 0x1C00, 12582912, 8159152);
        } else {
            // Nothing changed, so the content emitted earlier is kept as is.
            impl.skipToGroupEnd();
        }

        // A null scope means there is nothing to restart. Otherwise the listener captures every
        // argument, including the original changed value rather than dirty, for the next
        // recomposition of this group.
        TextFieldSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.listener = new DispatchingFunction(code, onCodeChange, isEnabled, isLoading, itemClick, changed,
                    (byte) 2);
        }
    }

    public static final void TwoFactorScreen(LoginViewModel viewState, Function2 onEvent, Function0 itemClick,
            Function1 onAction, Modifier modifier, Function2 content, Composer composer, int changed) {
        // These three parameters fail with NullPointerException before anything is composed.
        viewState.getClass();
        onEvent.getClass();
        itemClick.getClass();

        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(744518020);
        // Bit pairs follow the OtpScreen layout: viewState 4/2, onEvent 32/16, itemClick 256/128,
        // onAction 2048/1024, modifier 16384/8192. Only modifier is compared by equality; the
        // others are compared by instance.
        int dirty = changed | (impl.changedInstance(viewState) ? 4 : 2) | (impl.changedInstance(onEvent) ? 32 : 16)
                | (impl.changedInstance(itemClick) ? 256 : 128) | (impl.changedInstance(onAction) ? 2048 : 1024)
                | (impl.changed(modifier) ? 16384 : 8192);
        // 74898 is 0x12493 without bit 0. The mask also covers 0x10000, the content slot, which
        // only the caller's changed value can set.
        if (impl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ScopeKey scopeKey = ComposerKeys.SCOPE;
            ReadableState uiState = SnapshotStateKt.collectAsState(viewState.uiState, impl);

            Object[] keys = new Object[0];
            Object factory = impl.rememberedValue();
            EmptySlot emptyKey = ComposerDefaults.EMPTY;
            if (factory == emptyKey) {
                factory = new ValueFactory((byte) 26);
                impl.updateRememberedValue(factory);
            }
            // rememberSaveable with no keys keeps this Boolean flag across saved-state
            // restoration; its factory is remembered once.
            Settable backupCodeMode = (Settable) SnapshotStateKt.rememberSaveable(keys, (Function0) factory, impl);

            Object codeValue = impl.rememberedValue();
            if (codeValue == emptyKey) {
                // Holds the code exactly as typed, whitespace included, starting empty.
                codeValue = SnapshotStateKt.mutableStateOf("");
                impl.updateRememberedValue(codeValue);
            }
            Settable codeText = (Settable) codeValue;

            Object autoSubmitValue = impl.rememberedValue();
            if (autoSubmitValue == emptyKey) {
                // Shared with AutoSubmitEffect below; starts false.
                autoSubmitValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(autoSubmitValue);
            }
            Settable autoSubmitted = (Settable) autoSubmitValue;

            boolean isBlocked;
            // Loading, error-message and warning states make the code invalid and disable the text
            // buttons.
            if ((uiState.getValue() instanceof LoadingState)
                    || (uiState.getValue() instanceof ErrorMessageState)
                    || (uiState.getValue() instanceof WarningMessageState)) {
                isBlocked = true;
            } else {
                isBlocked = false;
            }

            // Drop whitespace from the entered code before validating it.
            String enteredCode = (String) codeText.getValue();
            // Example: "123 456" becomes "123456".
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < enteredCode.length(); index++) {
                char ch = enteredCode.charAt(index);
                if (!CharsKt.isWhitespace(ch)) {
                    stringBuilder.append(ch);
                }
            }
            String digits = stringBuilder.toString();

            // Six characters are required, or any non-empty input while the alternate mode is on.
            boolean isValidCode;
            // Example with the flag false: "12345" fails and "123456" passes; with the flag true,
            // "1" passes. Any blocking state forces false.
            if (!isBlocked && (isValid(backupCodeMode) ? digits.length() > 0 : digits.length() == 6)) {
                isValidCode = true;
            } else {
                isValidCode = false;
            }

            // Rebuilt when viewState is reported changed, either by the caller (4 in the first
            // slot) or by instance comparison, or when the stripped code differs, so the submit
            // action captures the current digits.
            boolean submitChanged = ((dirty & 0xE) == 4 || impl.changedInstance(viewState)) | impl.changed(digits);
            Object submitValue = impl.rememberedValue();
            if (submitChanged || submitValue == emptyKey) {
                submitValue = new MultiTask(viewState, digits, codeText, (byte) 15);
                impl.updateRememberedValue(submitValue);
            }
            Function0 submitClickFn = (Function0) submitValue;

            boolean effectChanged = impl.changed(backupCodeMode) | impl.changed(isValidCode)
                    | impl.changed(submitClickFn);
            Object autoSubmitEffect = impl.rememberedValue();
            // The block is rebuilt when the mode flag, validity or submit action changes; the
            // LaunchedEffect is keyed on digits, so it restarts whenever the stripped code
            // changes.
            if (effectChanged || autoSubmitEffect == emptyKey) {
                autoSubmitEffect = new AutoSubmitEffect(isValidCode, submitClickFn, backupCodeMode, autoSubmitted,
                        null);
                impl.updateRememberedValue(autoSubmitEffect);
            }
            EffectsKt.LaunchedEffect(digits, (Function2) autoSubmitEffect, impl);

            // Outer node: the caller's modifier plus full-size fill and padding, with the measure
            // policy taken from rememberDefaults.
            Modifier paddedModifier = PaddingModifiers.padding(modifier.then(Sizes.FILL_MAX), 16.0F, 0.0F, 2);
            IntrinsicMeasurer columnDefaults = ComposeDefaults.rememberDefaults(impl);
            ScopeKey nodeScopeKey = ComposerKeys.SCOPE;
            int keyHash = Long.hashCode(impl.compositionKey);
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(impl, paddedModifier);
            Function0 constructor = NodeUpdaters.constructor;
            // While inserting, a new node is created with the shared constructor; on recomposition
            // the existing node is reused. The setters that follow update the measure policy,
            // composition locals, key hash and modifier on that node.
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 measurePolicySetter = NodeUpdaters.setMeasurePolicy;
            Updaters.set(impl, measurePolicySetter, columnDefaults);
            Function2 localMapSetter = NodeUpdaters.setLocals;
            Updaters.set(impl, localMapSetter, locals);
            Integer keyHashValue = keyHash;
            Function2 compositeKeySetter = NodeUpdaters.setKeyHash;
            Updaters.set(impl, compositeKeySetter, keyHashValue);
            Function2 compositeKeyUpdater = NodeUpdaters.applyKeyHash;
            Updaters.applyKeyHash(impl, compositeKeyUpdater);
            Function2 modifierSetter = NodeUpdaters.setModifier;
            Updaters.set(impl, modifierSetter, materialized);

            ModifierCompanion modifierCompanion = Modifier.Companion;
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            // The inner node takes the remaining weight and scrolls with a remembered scroll
            // state, so the header, field and buttons scroll while content composed after it stays
            // outside.
            Modifier scrollModifier = ScrollModifiers.weight(weightModifier,
                    ScrollModifiers.rememberScrollState(impl));
            IntrinsicMeasurer innerDefaults = ComposeDefaults.rememberDefaults(impl);
            int innerKeyHash = Long.hashCode(impl.compositionKey);
            CompositionLocalMap innerLocals = impl.currentCompositionLocalMap();
            Modifier innerMaterialized = Materializer.materialize(impl, scrollModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Updaters.set(impl, measurePolicySetter, innerDefaults);
            Updaters.set(impl, localMapSetter, innerLocals);
            ComposeInline.updateKeyHash(innerKeyHash, impl, compositeKeySetter, impl, compositeKeyUpdater);
            Updaters.set(impl, modifierSetter, innerMaterialized);

            // The header's second resource switches with the mode flag.
            DefaultBorderStroke.header(2131427743, isValid(backupCodeMode) ? 2131427741 : 2131427742, impl, 0);

            String currentCode = (String) codeText.getValue();
            boolean modeChanged = impl.changed(backupCodeMode);
            Object codeChangeValue = impl.rememberedValue();
            if (modeChanged || codeChangeValue == emptyKey) {
                // Captures the mode flag and codeText, and is rebuilt only when the flag changes.
                codeChangeValue = new ContentClickHandler(backupCodeMode, codeText, (byte) 26);
                impl.updateRememberedValue(codeChangeValue);
            }
            Function1 onCodeChange = (Function1) codeChangeValue;
            // Holds the mode flag's value, which OtpScreen receives as isEnabled; !isBlocked goes
            // in as its isLoading.
            boolean isCodeValid = (Boolean) backupCodeMode.getValue();

            boolean isNotBlocked = !isBlocked;
            boolean resendChanged = impl.changed(isValidCode) | impl.changed(submitClickFn);
            Object resendValue = impl.rememberedValue();
            if (resendChanged || resendValue == emptyKey) {
                // Becomes OtpScreen's itemClick, which OtpScreen wraps as the keyboard action. It
                // captures the submit action and the current validity.
                resendValue = new OtpResendHandler((byte) 3, submitClickFn, isValidCode);
                impl.updateRememberedValue(resendValue);
            }

            TwoFactorContentKt.OtpScreen(currentCode, onCodeChange, isCodeValid, isNotBlocked,
                    (Function0) resendValue, impl, 0);
            Spacers.spacer(impl, Sizes.height(modifierCompanion, 24.0F));
            // The submit button gets the same submit action used by the auto-submit effect,
            // together with isValidCode.
            DefaultBorderStroke.submitButton(2131427746, 0, impl, submitClickFn, isValidCode);
            Spacers.spacer(impl, Sizes.height(modifierCompanion, 8.0F));
            Modifier fillMaxWidth = Sizes.FILL_WIDTH;

            boolean toggleChanged = impl.changed(backupCodeMode);
            Object toggleValue = impl.rememberedValue();
            if (toggleChanged || toggleValue == emptyKey) {
                // Captures the mode flag and codeText and is rebuilt when the flag changes; the
                // button label is also built from the flag.
                toggleValue = new TaskDispatcher(backupCodeMode, codeText);
                impl.updateRememberedValue(toggleValue);
            }

            Buttons.textButton((Function0) toggleValue, fillMaxWidth, isNotBlocked, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1935918725, new ToggleLabelLambda(backupCodeMode,
                            (byte) 11), impl), impl, 0x30000030, 0x1F8);

            // dirty >> 6 & 0xE moves itemClick's bits from 0x380 into the first slot, so 256
            // becomes 4 and the button learns that its onClick changed.
            Buttons.textButton(itemClick, fillMaxWidth, isNotBlocked, null, null, null,
                    ToggleLabelLambda.secondaryButtonLabel, impl, (dirty >> 6 & 0xE) | 0x30000030, 0x1F8);
            Spacers.spacer(impl, Sizes.height(modifierCompanion, 16.0F));
            // onEvent's bits stay at 0x70 and onAction's shift from 0x1C00 down to 0x380, so 2048
            // >> 3 becomes 256. The state slot is left at 0, so StatusContent compares state
            // itself.
            StatusContent((UiState) uiState.getValue(), onEvent, onAction, impl,
                    (dirty & 0x70) | (dirty >> 3 & 0x380));
            Spacers.spacer(impl, Sizes.height(modifierCompanion, 16.0F));
            // Closes the inner scrolling node; content is then composed inside the outer node, and
            // the second endGroup closes the outer node.
            impl.endGroup(true);
            content.invoke(impl, 6);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }

        TextFieldSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.listener = new TwoFactorScreenLambda(viewState, onEvent, itemClick, onAction, modifier, content,
                    changed, (byte) 1);
        }
    }

    /**
     * Reads a Settable that holds a Boolean; a null value throws NullPointerException on unboxing.
     */
    public static final boolean isValid(Settable a) {
        return (Boolean) a.getValue();
    }

    public static final void StatusContent(UiState state, Function2 onEvent,
            Function1 onAction, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(717277570);
        int dirty;
        // When the caller's state slot (6) is empty, this function compares state itself: bit 8
        // selects instance comparison, otherwise equality is used. A non-empty slot is taken from
        // the caller as is.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onEvent (0x30) and onAction (0x180) follow the same rule but are always compared by
        // instance.
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onAction) ? 256 : 128;
        }
        // 0x93 is bit 0 plus the "same" bits 2, 16 and 128, and 146 is that value minus bit 0.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScopeKey scopeKey = ComposerKeys.SCOPE;
            // Singletons are matched by equality and the rest by type. All of these render only an
            // empty group.
            if (!Intrinsics.areEqual(state, IdleState.INSTANCE)
                    && !Intrinsics.areEqual(state, ProcessingState.INSTANCE)
                    && !(state instanceof ReadyState)
                    && !(state instanceof RetryState) && !(state instanceof FinishedState)
                    && !(state instanceof ClosedState)
                    && !(state instanceof DisabledState) && !(state instanceof EmptyState)) {

                // Each branch opens its own replaceable group key, so switching state type
                // replaces the previous branch's slots instead of mixing them.
                if (state instanceof LoadingState) {
                    impl.startReplaceableGroup(2108996701);
                    ModifierCompanion modifierCompanion = Modifier.Companion;
                    Modifier fillMaxWidth = Sizes.FILL_WIDTH;
                    modifierCompanion.then(fillMaxWidth);
                    ProgressIndicators.indeterminate(fillMaxWidth, 0L, 0L, 0, 0.0F, impl, 6);
                    impl.endGroup(false);
                } else {
                    boolean isErrorMessage = state instanceof ErrorMessageState;
                    EmptySlot emptyKey = ComposerDefaults.EMPTY;
                    if (isErrorMessage) {
                        impl.startReplaceableGroup(954513068);
                        ModifierCompanion modifierCompanion = Modifier.Companion;
                        Modifier fillMaxWidth = Sizes.FILL_WIDTH;
                        modifierCompanion.then(fillMaxWidth);
                        ProgressIndicators.indeterminate(fillMaxWidth, 0L, 0L, 0, 0.0F, impl, 6);
                        String message = ((ErrorMessageState) state).message;
                        // The effect is rebuilt when onAction changed (the 0x380 slot equals 256)
                        // or state changed, either flagged by the caller (4) or found by instance
                        // comparison when bit 8 is set. The LaunchedEffect itself restarts only
                        // when the message changes.
                        boolean effectChanged = (dirty & 0x380) == 256
                                | ((dirty & 0xE) == 4 || (dirty & 8) != 0 && impl.changedInstance(state));
                        Object effect = impl.rememberedValue();
                        if (effectChanged || effect == emptyKey) {
                            effect = new MessageEffect(onAction, state, null, (byte) 2);
                            impl.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(message, (Function2) effect, impl);
                        impl.endGroup(false);
                    } else if (state instanceof WarningMessageState) {
                        // Same as the error branch, but MessageEffect gets byte tag 3 instead of
                        // 2.
                        impl.startReplaceableGroup(954758092);
                        ModifierCompanion modifierCompanion = Modifier.Companion;
                        Modifier fillMaxWidth = Sizes.FILL_WIDTH;
                        modifierCompanion.then(fillMaxWidth);
                        ProgressIndicators.indeterminate(fillMaxWidth, 0L, 0L, 0, 0.0F, impl, 6);
                        String message = ((WarningMessageState) state).message;
                        boolean effectChanged = (dirty & 0x380) == 256
                                | ((dirty & 0xE) == 4 || (dirty & 8) != 0 && impl.changedInstance(state));
                        Object effect = impl.rememberedValue();
                        if (effectChanged || effect == emptyKey) {
                            effect = new MessageEffect(onAction, state, null, (byte) 3);
                            impl.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(message, (Function2) effect, impl);
                        impl.endGroup(false);
                    } else if (state instanceof ErrorCodeState) {
                        impl.startReplaceableGroup(2109015790);
                        String code = ((ErrorCodeState) state).code;
                        String text;
                        // Each known code maps to its own string resource, and any other code
                        // falls back to the default resource. A null code throws
                        // NullPointerException from the string switch.
                        switch (code) {
                            case "two_factor_rejected":
                                text = ComposeInline.groupedString(impl, -20608955, 2131427735, impl, false);
                                break;
                            case "unexpected_state":
                                text = ComposeInline.groupedString(impl, -20600953, 2131427737, impl, false);
                                break;
                            case "key_salt_missing":
                                text = ComposeInline.groupedString(impl, -20596032, 2131427497, impl, false);
                                break;
                            case "verification_rejected":
                                text = ComposeInline.groupedString(impl, -20603822, 2131427739, impl, false);
                                break;
                            case "key_unlock_failed":
                                text = ComposeInline.groupedString(impl, -20598398, 2131427498, impl, false);
                                break;
                            case "no_session":
                                text = ComposeInline.groupedString(impl, -20606676, 2131427736, impl, false);
                                break;
                            case "two_factor_failed":
                                text = ComposeInline.groupedString(impl, -20611608, 2131427738, impl, false);
                                break;
                            default:
                                text = ComposeInline.groupedString(impl, -20594172, 2131427734, impl, false);
                                break;
                        }
                        // Shown in the theme's error color with the body text style.
                        TextComposables.text(text, null,
                                ((ColorScheme) impl.consume(ThemeLocals.colorScheme)).errorColor, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0,
                                ((Typography) impl.consume(ThemeLocals.typography)).bodyStyle, impl, 0, 0, 131066);
                        impl.endGroup(false);
                    } else {
                        // Any UiState not covered above closes an empty group and then calls
                        // Checks.unreachable.
                        if (!(state instanceof TextMessageState)) {
                            impl.startReplaceableGroup(2108984514);
                            impl.endGroup(false);
                            Checks.unreachable();
                            return;
                        }
                        impl.startReplaceableGroup(2109022328);
                        String text = ((TextMessageState) state).text;
                        // Here onEvent's slot (0x70 equal to 32) drives rebuilding, since
                        // ActionHandler receives onEvent rather than onAction.
                        boolean effectChanged = (dirty & 0x70) == 32
                                | ((dirty & 0xE) == 4 || (dirty & 8) != 0 && impl.changedInstance(state));
                        Object effect = impl.rememberedValue();
                        if (effectChanged || effect == emptyKey) {
                            effect = new ActionHandler(onEvent, state, null, (byte) 1);
                            impl.updateRememberedValue(effect);
                        }
                        EffectsKt.LaunchedEffect(text, (Function2) effect, impl);
                        impl.endGroup(false);
                    }
                }
            } else {
                impl.startReplaceableGroup(2108994598);
                impl.endGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }

        TextFieldSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.listener = new DelegatingInvoker(state, onEvent, onAction, changed, (byte) 1);
        }
    }
}
