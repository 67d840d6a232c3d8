package com.health.bloodsugar.utils
