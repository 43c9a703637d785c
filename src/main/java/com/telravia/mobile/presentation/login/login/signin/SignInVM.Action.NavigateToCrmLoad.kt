package com.telravia.mobile.presentation.login.login.signin
