package aigen

/**
 * The AI photo screen's data source; the screen asks it for nothing yet.
 */
class AiGenRepository
