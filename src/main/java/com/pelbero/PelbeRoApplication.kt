package com.pelbero

import android.app.Application

import com.pelbero.oracle.EntropySource

class PelbeRoApplication : Application() {
    override fun onCreate() {
        // Runs once per process, before any activity is created.
        super.onCreate()
        // Initialise the entropy source once at process start.
        EntropySource.init(this)
    }
}
