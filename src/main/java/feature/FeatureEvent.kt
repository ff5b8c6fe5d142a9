package feature

/** EventBus event: a feature has finished its work. */
class FeatureEvent
