package com.telravia.mobile.presentation.main
