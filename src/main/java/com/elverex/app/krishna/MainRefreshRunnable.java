/*
 * Runs on the UI thread and calls showAdOrSlideshow on the activity held by the given task.
 */
package com.elverex.app.krishna;

class MainRefreshRunnable implements Runnable {
    final RandomPartTask task;

    MainRefreshRunnable(RandomPartTask task) {
      this.task = task;
    }

    @Override
    public void run() {
      task.activity.showAdOrSlideshow();
    }
  }
