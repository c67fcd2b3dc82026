package se.elnolia.cello.log;

/**
 * Names the bundle log_mi.properties beside it: the tags of the Log FRO's parameters.
 */
public class log_mi {
}
