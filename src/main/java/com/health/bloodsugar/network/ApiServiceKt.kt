package com.health.bloodsugar.network
