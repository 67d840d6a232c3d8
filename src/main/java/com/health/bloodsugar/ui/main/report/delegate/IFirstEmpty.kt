/*
 * Declares a member-less marker interface, so implementers are recognised only by type.
 */
package com.health.bloodsugar.ui.main.report.delegate

interface IFirstEmpty
