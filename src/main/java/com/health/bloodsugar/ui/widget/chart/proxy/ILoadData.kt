/*
 * Empty marker interface that LoadFixedWidthDataImpl and LoadStepDataImpl implement.
 */
package com.health.bloodsugar.ui.widget.chart.proxy

interface ILoadData
