package com.lorvaria.cleaner.modular

import com.obraren.toolmodularui.ModularViewModel

/** The clean home's modular page model: its header and footer are the fragment's own, it adds no modules. */
class CleanModuleModel : ModularViewModel()
