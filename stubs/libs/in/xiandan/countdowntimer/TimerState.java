// Stand-in for CountDownTimerSupport's TimerState.
package in.xiandan.countdowntimer;

public enum TimerState {
    START, PAUSE, FINISH
}
