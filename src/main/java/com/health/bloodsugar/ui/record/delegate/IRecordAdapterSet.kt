/*
 * Empty interface with no members, so implementers take on no methods or properties.
 */
package com.health.bloodsugar.ui.record.delegate

interface IRecordAdapterSet {

}
