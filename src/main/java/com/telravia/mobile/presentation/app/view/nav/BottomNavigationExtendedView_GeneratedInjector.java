package com.telravia.mobile.presentation.app.view.nav;

public interface BottomNavigationExtendedView_GeneratedInjector {
  void injectBottomNavigationExtendedView(BottomNavigationExtendedView bottomNavigationExtendedView);
}
