/*
 * Holds, in final fields fixed at construction, what SettingsComposables.sections builds once per
 * composition: an action dispatcher and five section bodies. renderAccountSection and
 * renderAboutSection read their bodies from here. Each body reads the view model's current values
 * only when it is invoked, so a held instance still shows fresh state.
 */
package unnamed;

/**
 * The sections of the main screen's settings list item (SettingsScreenContent mode 1): the sync
 * status block's show-conflicts action (a WeatherViewModel method reference, as the status block's
 * restart lambda, DispatchingFunction 0, holds it), the warning shown while the device-wide sync
 * switch is off, the data lists, the advisory-check option, the account rows and the about links.
 */
public final class SettingsSections {
    public final ActionDispatcher syncSection;
    public final SectionState warningSection;
    public final SectionState dataSection;
    public final SectionState toggleSection;
    public final SectionState accountSection;
    public final SectionState aboutSection;

    public SettingsSections(ActionDispatcher syncSection, SectionState warningSection, SectionState dataSection,
            SectionState toggleSection, SectionState accountSection, SectionState aboutSection) {
        this.syncSection = syncSection;
        this.warningSection = warningSection;
        this.dataSection = dataSection;
        this.toggleSection = toggleSection;
        this.accountSection = accountSection;
        this.aboutSection = aboutSection;
    }
}
