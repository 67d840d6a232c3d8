package com.health.bloodsugar.ext
