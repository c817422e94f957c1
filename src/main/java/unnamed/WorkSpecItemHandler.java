package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two-factor screen's submit (kind 15): the code goes to the view model and the field is cleared.
 * MultiTask kind 15 (not built) has the same body, written out on the view model's fields.
 */
public final class WorkSpecItemHandler implements Function0 {
    public final LoginViewModel viewModel;
    public final String code;
    public final Settable codeText;
    public final byte kind;

    public WorkSpecItemHandler(LoginViewModel viewModel, String code, Settable codeText, byte kind) {
        this.viewModel = viewModel;
        this.code = code;
        this.codeText = codeText;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        viewModel.submitTwoFactorCode(code);
        codeText.setValue("");
        return Unit.INSTANCE;
    }
}
