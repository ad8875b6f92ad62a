/*
 * Click handler that records a ClickHomeCoSBannerInfo event for the stored screen and then
 * switches the stored bottom sheet to MAIN_COS.
 */
package screen.main;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import app.ui.components.BottomSheetState;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToMainAction implements Function0<Unit> {
    public final DMVPracticeRoutesViewModel viewModel;
    public final Screen.Main screen;
    public final BottomSheetState sheetState;

    public NavigateToMainAction(DMVPracticeRoutesViewModel viewModel, Screen.Main screen, BottomSheetState sheetState) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.sheetState = sheetState;
    }

    @Override
    public final Unit invoke() {
        ClickEvent.ClickHomeCoSBannerInfo event = new ClickEvent.ClickHomeCoSBannerInfo(screen);
        // Tracking comes first, so the sheet value is set only after trackEvent returns, and an
        // exception from trackEvent leaves the sheet unchanged.
        viewModel.trackEvent(event);
        BottomSheetState.SheetValue type = BottomSheetState.SheetValue.MAIN_COS;
        sheetState.setSheetValue(type);
        return Unit.INSTANCE;
    }
}
