package t3

import base.BaseViewModel

/** The template editor's second view model; the editor keeps its state itself. */
class EditorViewModel : BaseViewModel()
