package screen.main;

import app.analytics2.ClickEvent;
import app.di.DMVPracticeRoutesViewModel;
import app.ui.components.BottomSheetState;

import com.lorvavia.app.ui.screen.navigation.Screen;

import df.e0_2;

import qf.a_2;

public final class NavigateToMainAction implements a_2 {
    public final DMVPracticeRoutesViewModel viewModel;
    public final Screen.Main screen;
    public final BottomSheetState sheetState;

    public NavigateToMainAction(DMVPracticeRoutesViewModel viewModel, Screen.Main screen, BottomSheetState sheetState) {
        this.viewModel = viewModel;
        this.screen = screen;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // The open event reaches the view model before the sheet switches to MAIN_COS. Both steps
        // use the same Screen.Main.
        ClickEvent.ClickHomeCoSBannerInfo event = new ClickEvent.ClickHomeCoSBannerInfo(screen);
        viewModel.onEvent(event);
        BottomSheetState.SheetType type = BottomSheetState.SheetType.MAIN_COS;
        sheetState.setSheetType(type);
        return e0_2.a;
    }
}
