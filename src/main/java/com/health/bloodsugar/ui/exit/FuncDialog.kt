package com.health.bloodsugar.ui.exit
