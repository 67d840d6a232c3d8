/*
 * Stateless marker class; it holds no fields and no sync details.
 */
package com.health.bloodsugar.event

class DataSyncSuccess
