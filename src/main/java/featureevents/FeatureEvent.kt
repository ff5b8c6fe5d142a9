package featureevents

/** Posted on the event bus when a feature has finished its work. */
class FeatureEvent
