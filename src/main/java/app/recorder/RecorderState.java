/*
 * Groups timing and encoder state; the constructor creates both and resets them, and reset()
 * clears both again.
 */
package app.recorder;

/**
 * Thread-unsafe.
 */
public class RecorderState{
    public TimingState timing;
    public EncoderState encoderState;
    public RecorderState(){
        timing = new TimingState();
        encoderState = new EncoderState();
        reset();
    }

    public void reset(){
        encoderState.reset();
        timing.reset();
    }

}
