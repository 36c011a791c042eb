// Stand-in for CountDownTimerSupport: a pausable countdown ticking on the main looper.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long millisInFuture;
    private final long interval;
    private long remaining;
    private long end;
    private TimerState state = TimerState.FINISH;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long left = end - now;
            if (left <= 0) {
                state = TimerState.FINISH;
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onTick(left);
            // Scheduled against the end, measured before onTick, so a slow onTick never delays onFinish.
            handler.postAtTime(this, Math.min(end, now + interval));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public TimerState getTimerState() {
        return state;
    }

    public void start() {
        handler.removeCallbacks(tick);
        run(millisInFuture);
    }

    public void pause() {
        if (state != TimerState.START) return;
        handler.removeCallbacks(tick);
        remaining = end - SystemClock.uptimeMillis();
        state = TimerState.PAUSE;
    }

    public void resume() {
        if (state == TimerState.PAUSE) run(remaining);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        state = TimerState.FINISH;
        if (listener != null) listener.onCancel();
    }

    private void run(long millis) {
        end = SystemClock.uptimeMillis() + millis;
        state = TimerState.START;
        tick.run();
    }
}
