package com.health.bloodsugar;

/**
 * A utility class that is used to generate a unique integer field id per property name.
 * <p>
 * This class is not designed to be edited. To add new properties, change your data model and the corresponding
 * field will be generated in this class.
 */
public class BR {
}
