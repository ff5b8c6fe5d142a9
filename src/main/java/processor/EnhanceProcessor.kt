package processor

/**
 * A photo-processing helper of the photo screens; the AI screen only keeps a slot for one.
 */
class EnhanceProcessor
