package com.telravia.mobile.presentation.main.calls.detail
