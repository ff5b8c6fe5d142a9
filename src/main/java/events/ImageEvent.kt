package events

/** Posted on the event bus when the user comes back from an image's result screen. */
class ImageEvent
