package result

/** EventBus event: the user is back from the result of an image. */
class ImageEvent
