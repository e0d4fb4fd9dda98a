/*
 * Runs one command exchange with a device on the audio path: the command is built as 8-bit stereo
 * PCM and played on the music stream while the microphone is recorded as 16-bit mono at 44100 Hz.
 * run calls startRecording, which forces the record volume, opens the recorder, builds the command
 * bytes, drains a second of audio, plays the command and then blocks in recordAndDecode. That loop
 * feeds each buffer to a PulseDecoder and turns completed frames into ReaderEvent values posted to
 * the Handler. It may also resend the command or move into PIN, EPB or next-batch phases. Every
 * terminal path goes through stopAndNotify, which releases audio and restores the saved volume,
 * while interrupt and sendPinCommand act on the running exchange from outside.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.bbpos.cswiper.CSwiperController;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mono-channel recording using 44100 samples/second.
 */
final class AudioSwipeReader implements Runnable {

	/**
	 * Number of recorder reads per second: 25 on API level 7 or on the two device identities
	 * matched by model and manufacturer, 100 elsewhere. Every timing constant below is a count of
	 * buffer reads, so one count is 10 ms at 100 and 40 ms at 25.
	 */
	private static final int sampleScale = android.os.Build.VERSION.SDK_INT != 7 && !android.os.Build.MODEL.equalsIgnoreCase("XT702") && !android.os.Build.MANUFACTURER.equalsIgnoreCase("Sony Ericsson") ? 100 : 25;

    /**
     * Samples per read, one 1/sampleScale second of 44100 Hz audio: 441 at scale 100, 1764 at
     * scale 25.
     */
    private static final int bufferSamples = (int)(44100/sampleScale);
    private static final double minDelaySeconds = 1.0;		// min delay after playing command
    private static final double timeoutSeconds = 120;	// max time waiting for a decode event
    private static final double ackTimeoutSeconds = 5;	// max time waiting for EPB after PIN entry
    private static final double noResponseSeconds = 1.0;	// extra delay before resending a command

    /**
     * Seconds become read counts by multiplying with sampleScale; at scale 100 these four give
     * 100, 12000, 500 and 100 reads. The no-response limit below is 3 seconds (300 reads) unless
     * MODE_THREE is active, where it is 15 seconds (1500 reads).
     */
    private static final int minSamples = (int)(minDelaySeconds*sampleScale);
    private static final int timeoutSamples = (int)(timeoutSeconds*sampleScale);
    private static final int ackTimeoutSamples = (int)(ackTimeoutSeconds*sampleScale);
    private static final int extraSamples = (int)(noResponseSeconds*sampleScale);
    // max time waiting for an enable response
    private static final int noResponseSamples = (int)((SwiperController.isMode(SwiperController.MODE_THREE) ? 15 : 3)*sampleScale);

	/**
	 * Decoder settings read once from ConfigProvider and handed to the PulseDecoder built in the
	 * constructor.
	 */
	private final int encodeParam;
	private final WindowMode tableOne;
	private final FilterMode tableTwo;
	/**
	 * Passed to every CommandBuilder call when command frames are built.
	 */
	private boolean secureFlag;

	/**
	 * Receives every event as message code 2; messages are posted from whichever thread runs this
	 * reader.
	 */
	private Handler handler;
    private Context context;
    private AudioTrack audioTrack;
    private AudioRecord audioRecord;
	/**
	 * Receives every recorded sample; recordAndDecode reads its decoder fields when a frame
	 * completes and resets them before the next one.
	 */
	private PulseDecoder frameDetector;

	private CommandCode command;
	/**
	 * Response wait in reads, used only for swipe and exchange commands.
	 */
	private int durationSamples;
	/**
	 * Loop flag for drainRecorder and recordAndDecode; cleared by stopAndNotify and by interrupt.
	 */
	private boolean running;
	/**
	 * Last event sent to the handler; recordAndDecode branches on RECORDING_PIN, RECORDING_EPB and
	 * RECORDING_CARD to tell which phase of a multi-step command is active.
	 */
	private ReaderEvent state;
	private byte[] commandBytes;
	/**
	 * Played after a decoded card for the two PIN swipe commands, or by sendPinCommand.
	 */
	private byte[] pinCommandBytes;	// audio command to enter pin
	private CSwiperController.DecodeResult decodeResult;
	private AudioManager audioManager;
	private int savedVolume;	// saved volume to be restored
	/**
	 * Volume forced on the music stream while recording, computed from the stream maximum in the
	 * constructor.
	 */
	private int recordVolume;

	private boolean isDeviceInfoCmd;// commands whose response is device info
	private boolean isExchangeCmd;	// exchange, key and encryption commands
	private boolean isKsnCmd;		// commands whose response is KSN
	private boolean isSwipeCmd;		// commands which generate swipe
	private boolean isWkSwipeCmd;	// commands which generate swipe after working keys
	private boolean isPinCmd;		// commands which involve PIN entry

	/**
	 * frames, batchApdus, batchResponses and batchIndex serve BATCH_EXCHANGE_APDU; batchIndex
	 * indexes both frames and the key array of batchApdus, so the map must keep its key order
	 * while the batch runs.
	 */
	private ArrayList<byte[]> frames;// the list of command frames
	private HashMap<Integer, String[]> batchApdus; // map of command data for each key
	private HashMap<Integer, String> batchResponses;	// responses to batch commands
	private int batchIndex;			// index of the current command frame

    private String commandData;		// for ENABLE_SWIPE_WITH_WK
    private int dataOffset, dataLength;	// for ENABLE_SWIPE_WITH_WK
    private String[] dataBlocks, dataChecks;	// for ENABLE_SWIPE_WITH_WK

    // decoded responses, read after swipe event
    private HashMap<String, String>deviceInfo;
    /**
     * Decoded values written by recordAndDecode before its terminal event is posted; several are
     * reset to empty or null when a decode fails.
     */
    private String batteryVoltage;
    private String ksn, encWorkingKey, encData;
    private HashMap<String,String> epbFields;
    private int pinResult;
    private String apduResponse;
    private HashMap<String,Object> exchangeResponse;
    private CSwiperController.PINMode pinMode;		// for PIN_ENTRY_BY_COMMAND
	private String exchangeData;// input data for exchange commands
	private int exchangeLength;
	private int exchangeType;	// input data exchange type

	/**
	 * Gate for sendPinCommand, set from the status reply received in the RECORDING_PIN phase.
	 */
	private boolean pinEntryEnabled;
	/**
	 * False until the device answers with an enable status; commands outside isWkSwipeCmd start
	 * armed in recordAndDecode.
	 */
	private boolean cardSwipeArmed;
    /**
     * Set once the decoder enters its data state with a pending format, so the timeout and resend
     * checks know whether the device has begun answering.
     */
    private boolean responseSeen;
	
	/**
	 * Reads decoder settings, converts the duration to reads, classifies the command and saves the
	 * current volume; no audio objects are created until startRecording.
	 */
	public AudioSwipeReader(Handler handler, Context context, CommandCode cmd, double duration) {
		encodeParam = ConfigProvider.getEncodeParam();
		tableOne = ConfigProvider.getTableOne();
		tableTwo = ConfigProvider.getTableTwo();
		frameDetector = new PulseDecoder(tableOne, tableTwo, encodeParam);
		secureFlag = ConfigProvider.getSecureFlag();
		commandBytes = null;
		pinCommandBytes = null;

        commandData = null;
        dataOffset = 0;
        dataLength = 0;
        dataBlocks = null;
        dataChecks = null;
        batteryVoltage = "";
        ksn = "";
        epbFields = new HashMap<String, String>();
        pinResult = 0;
        pinEntryEnabled = false;

        pinMode = null;
        apduResponse = "";
        exchangeData = null;
        exchangeLength = 0;
        encWorkingKey = "";
        encData = "";
        exchangeType = 0;
        exchangeResponse = null;

        batchIndex = 0;
        cardSwipeArmed = false;
        responseSeen = false;

		this.handler = handler;
        this.context = context;
		command = cmd;
		// Half a second is added: duration 2.0 at scale 100 gives (2.0+0.5)*100 = 250 reads, 2.5
		// seconds.
		durationSamples = (int)((duration+0.5)*sampleScale);
		running = false;
		state = ReaderEvent.IDLE;
		
		if (command == CommandCode.ENABLE_SWIPE
				|| command == CommandCode.PIN_ENTRY
				|| command == CommandCode.ENABLE_SWIPE_WITH_PIN) 
				;
		else if (command == CommandCode.GET_KSN) 
				;
		// decide which command categories this belongs to
		isDeviceInfoCmd = (command == CommandCode.GET_DEVICE_INFO || command == CommandCode.GET_BATTERY_VOLTAGE);
		isExchangeCmd = (command == CommandCode.EXCHANGE_DATA || command == CommandCode.EXCHANGE_APDU
				|| command == CommandCode.SET_KEY || command == CommandCode.SET_ALLINPAY_MASTER_KEY
				|| command == CommandCode.ENCRYPT_EXTERNAL_DATA);
		isKsnCmd = (command == CommandCode.GET_KSN || command == CommandCode.GET_KSN_BY_COMMAND);
		isSwipeCmd = (command == CommandCode.ENABLE_SWIPE || command == CommandCode.ENABLE_SWIPE_WITH_WK || command == CommandCode.ENABLE_SWIPE_WITH_PIN
				|| command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND || command == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT
				|| command == CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER
				);
		// ENABLE_SWIPE_WITH_PIN_BY_COMMAND and PIN_ENTRY_BY_COMMAND are counted here too, so they
		// start unarmed and must receive an enable status before a card or PIN result is accepted.
		isWkSwipeCmd = (command == CommandCode.ENABLE_SWIPE_WITH_WK || command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND
				|| command == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT
				|| command == CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER
				|| command == CommandCode.PIN_ENTRY_BY_COMMAND);
		isPinCmd = (command == CommandCode.ENABLE_SWIPE_WITH_PIN || command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND
				|| command == CommandCode.PIN_ENTRY_BY_COMMAND
				);
		
		// The saved volume is restored by releaseAudio, so it must be read before startRecording
		// raises the stream to recordVolume.
		audioManager = (AudioManager)(this.context.getSystemService(Context.AUDIO_SERVICE));
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);	// save user's current volume
		recordVolume = ConfigProvider.computeRecordVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
	}
	
	/**
	 * keyIndex is kept as exchangeType, keyValue as exchangeData and checksum as exchangeLength,
	 * which startRecording passes to the exchange and wrapped-APDU builders.
	 */
	public AudioSwipeReader(Handler handler, Context context, CommandCode cmd, double duration, int keyIndex, String keyValue, int checksum) {
		this(handler, context, cmd, duration);
		exchangeData = keyValue;
		exchangeLength = checksum;
		exchangeType = keyIndex;
	}
	
	/**
	 * pinMode is read only when building the PIN_ENTRY_BY_COMMAND frame.
	 */
	public AudioSwipeReader(Handler handler, Context context, CommandCode cmd, double duration, CSwiperController.PINMode pinMode) {
		this(handler, context, cmd, duration);
		this.pinMode = pinMode;
	}
	
	/**
	 * Keeps the block arguments for buildEnableSwipeCommand, used for ENABLE_SWIPE_WITH_WK,
	 * ENABLE_SWIPE_WITH_WK_AND_AMOUNT and ENABLE_SWIPE_WITH_PIN_BY_COMMAND; gatt is stored as
	 * dataChecks.
	 */
	public AudioSwipeReader(Handler handler, Context context, CommandCode cmd, double duration, String data, int offset, int length, String[] dataBlocks, String[] gatt) {
		this(handler, context, cmd, duration);
        commandData = data;
        dataOffset = offset;
        dataLength = length;
        this.dataBlocks = dataBlocks;
        this.dataChecks = gatt;
	}
	
	// for BATCH_EXCHANGE_APDU
	public AudioSwipeReader(Handler handler, Context context, CommandCode cmd, HashMap<Integer, String[]> apduList) {
		// The batch starts at the first key with an empty response map; each entry's wait comes
		// from the frame-delay formula in recordAndDecode, as this command is neither a swipe nor
		// an exchange command.
		this(handler, context, cmd, 2.0);
		batchApdus = apduList;
		batchResponses = new HashMap<Integer, String>();
		batchIndex = 0;
	}
	
	/**
	 * Records the event as the current state and posts it with the event ordinal as arg1, value as
	 * arg2 and data as obj.
	 */
	private void sendState(ReaderEvent evt, int value, Object data) {
		state = evt;
        Message msg = handler.obtainMessage(2, state.ordinal(), value, data);
        handler.sendMessage(msg);
	}
    
    /**
     * Teardown for non-String payloads: stops the loop, frees audio and restores volume before
     * posting with arg2 -1. A String argument picks the overload below, so calls that must send a
     * string with arg2 -1 cast it to Object.
     */
    private void stopAndNotify(ReaderEvent evt, Object data) {
    	running = false;
    	releaseAudio();
		sendState(evt, -1, data);
    }
	
    /**
     * String overload with the same teardown; its message carries the command ordinal in arg2 and
     * the text as obj.
     */
    private void stopAndNotify(ReaderEvent evt, String note) {
    	running = false;
    	releaseAudio();
		sendStateMessage(evt, note);
    }
    
    /**
     * Replaces any previous track with a static track sized exactly to the command, so each call
     * plays the whole command from its start. At 44100 Hz 8-bit stereo, playback uses 88200 bytes
     * per second, which is where the length/88200 play-time estimates elsewhere come from. Returns
     * true only when the track reports it is playing; an uninitialized track is released and false
     * returned.
     */
    private boolean playCommand(byte[] command) {
    	boolean started = false;
    	
		// Pausing and flushing first stops a command still sounding, for example when it is
		// resent.
		if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.release();
            audioTrack = null;
		}
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, command.length, AudioTrack.MODE_STATIC);
        audioTrack.write(command, 0, command.length);
        audioTrack.setStereoVolume(1.0F, 1.0F);
        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                audioTrack.release();
                audioTrack = null;
            }
            else {
                audioTrack.play();
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                	started = true;
            }
        }
        return started;
    }
    
    /**
     * Posts with the command ordinal as arg2 so the handler can tell which command the event
     * belongs to.
     */
    private void sendStateMessage(ReaderEvent evt, String message) {
        state = evt;
        Message msg = handler.obtainMessage(2, state.ordinal(), command.ordinal(), message);
        handler.sendMessage(msg);
    }
    
    /**
     * Builds one frame per batch entry in key-array order and points commandBytes at the entry for
     * batchIndex, which startRecording then checks and plays. The last builder argument is half
     * the length of the entry's third string, so a 10-character string gives 5.
     */
    private void buildBatchFrames() {
    	frames = new ArrayList<byte[]>();
        Object[] keyArray = batchApdus.keySet().toArray();
        boolean isFirst = true;	// only the first frame is flagged

        for (Object key : keyArray) {
        	String data[] = batchApdus.get(key);
        	// With ConfigProvider.singleFrame set, every frame carries the first-frame flag;
        	// otherwise only the first one does.
        	if (ConfigProvider.singleFrame)
        		isFirst = true;	// flag every frame
        	byte[] frame = CommandBuilder.buildBatchExchangeCommand(command, secureFlag, isFirst, data[0], data[1], data[2], data[2].length()/2);
        	frames.add(frame);
        	isFirst = false;
        }
        commandBytes = frames.get(batchIndex);
    }
    
    /**
     * Moves to the next entry and loads its frame; with three entries it returns false after the
     * third response, leaving commandBytes on the last frame.
     */
    private boolean advanceBatch() {
    	boolean ok = true;
       	batchIndex += 1;
    	if (batchIndex == batchApdus.keySet().toArray().length)	// reached the end
    		ok = false;
    	else {
    		commandBytes = frames.get(batchIndex);
    	}
    	return ok;
    }
    
    // discard one second of recorded audio before the command is played
    private boolean drainRecorder() {
    	short[] audioBuffer;
    	int nChunks;
    	
    	// With draining off in ConfigProvider the recorder is used straight away.
    	if (!ConfigProvider.drainEnabled) return true;
    	
        audioBuffer = new short[bufferSamples];
        // sampleScale reads of 1/sampleScale second make up the second. The loop ends early, still
        // returning true, if running is cleared, and a failed read has already posted ERROR before
        // false is returned.
        nChunks = (int)(1*sampleScale);
        
        for (int nTries=0; running && nTries < nChunks; nTries++) {
        	if (audioRecord.read(audioBuffer, 0, bufferSamples) <= 0) {
        		stopAndNotify(ReaderEvent.ERROR, "Record failed");
        		return false;
        	}
        }
        return true;
    }

    private void recordAndDecode() {
        // Runs until a terminal event. Each pass reads one buffer, pushes its samples into the
        // decoder until a frame completes, checks the timeouts and resends, then maps any decoded
        // frame to an event. recordSamples counts reads since the last play or phase change and is
        // compared with responseTimeout in the same unit.
        short[] audioBuffer;
        byte[] toneFrame;
        int recordSamples;		// total samples received from audio recorder
        int responseTimeout;	// samples before response timeout
        
        audioBuffer = new short[bufferSamples];
        
        // adjust response timeout depending on commands
        recordSamples = 0;
        // Command play time in seconds: 44100 bytes take 0.5 s.
        double txDelay = (double)commandBytes.length/88200;
        // PIN_ENTRY_BY_COMMAND waits up to timeoutSamples and starts with pinEntryEnabled cleared,
        // so sendPinCommand does nothing until the device confirms PIN entry.
        if (command == CommandCode.PIN_ENTRY_BY_COMMAND) {
    		pinEntryEnabled = false;
       		responseTimeout = timeoutSamples;
        }
        else if (isSwipeCmd || isExchangeCmd)
        	responseTimeout = durationSamples;
        else
        	responseTimeout = (int)((txDelay+FormatIds.getFrameDelay(command.ordinal()))*sampleScale) + minSamples;
        // MODE_ONE replaces every computed wait with 30 seconds; MODE_TWO doubles it, so 250 reads
        // become 500.
        if (SwiperController.isMode(SwiperController.MODE_ONE)) responseTimeout = (int)(30*sampleScale);
       	else if (SwiperController.isMode(SwiperController.MODE_TWO)) responseTimeout <<= 1;
        
        // show the reading screen
        if (isDeviceInfoCmd || isExchangeCmd)
    		sendStateMessage(ReaderEvent.RECORDING_INFO,"");	// visual update
        else
    		if (isKsnCmd) {
    			sendStateMessage(ReaderEvent.RECORDING_KSN,"");
    		}
    		else if (isSwipeCmd && !isWkSwipeCmd) {
    			sendStateMessage(ReaderEvent.RECORDING_CARD,"");
    		}
     		else if (command == CommandCode.PIN_ENTRY_BY_COMMAND) {
    			// Starting in RECORDING_PIN matters: status replies in this state are read as
    			// PIN-entry answers, and the resend step skips this state.
    			sendStateMessage(ReaderEvent.RECORDING_PIN,"");
    		}
    		else {
    			sendStateMessage(ReaderEvent.RECORDING_ACK,"");
    		}

    	// Commands outside isWkSwipeCmd are armed from the start; the others stay unarmed until a
    	// CARD_SWIPE_ENABLED or PIN_ENTRY_ENABLED status arrives.
    	cardSwipeArmed = !isWkSwipeCmd? true : false;
        responseSeen = false;
        // Reads since the command was last played, used only to pace resends.
        int divider = 0;
        
        while (running) {
	        if (audioRecord.read(audioBuffer, 0, bufferSamples) <= 0) {
	    		stopAndNotify(ReaderEvent.ERROR, "Record failed");
	    		return;	// recorder error
	        }
	        recordSamples += 1;
	        divider += 1;
	        // An empty toneFrame means no frame completed in this buffer; both the timeout test
	        // and the decode step depend on that.
	        toneFrame = new byte[0];
	        for (short sample : audioBuffer) {
	        	// Feeding stops at the first completed frame, and any samples left in this buffer
	        	// are dropped. The frame is copied before the decoder's ready, pending and format
	        	// fields are reset for the next frame.
	        	if (frameDetector.pushSample(sample)) {
	            	toneFrame = new byte[frameDetector.decoder.length];
	                System.arraycopy(frameDetector.decoder.data, 0, toneFrame, 0, frameDetector.decoder.length);
	            	frameDetector.decoder.ready = false;
	        		frameDetector.decoder.pending = false;
	        		frameDetector.decoder.pendingFormat = 0;
	        		
	        		break;
	        	}
	        	else if (!responseSeen && frameDetector.decoder.state == DecodeState.DATA && frameDetector.decoder.pending) {
	        		byte fmt = frameDetector.decoder.pendingFormat;
	        		if (fmt >= FormatIds.FORMAT_ID_34.getId() && fmt <= FormatIds.FORMAT_ID_55.getId()) {
		        		if (isSwipeCmd && cardSwipeArmed) {
			    			if (state == ReaderEvent.RECORDING_CARD)
			    				sendStateMessage(ReaderEvent.CARD_SWIPE_DETECTED,"");	// visual update
		        		}
	        		}
	        		else if (fmt == FormatIds.COMMAND_GET_EPB.getId()) {
	        			if (isPinCmd && cardSwipeArmed) {
				    		if (state == ReaderEvent.RECORDING_EPB)
				    			sendStateMessage(ReaderEvent.EPB_DETECTED,"");	// visual update
	        			}
	        		}
	        		responseSeen = true;
	        	}
	        }
	        
	        // check timer for a series of samples without a response
	        if (responseSeen && toneFrame.length == 0 && frameDetector.decoder.state == DecodeState.IDLE
	        		|| (!responseSeen && recordSamples >= responseTimeout)) {
	        	// Reached when a response started but the decoder fell back to idle without a
	        	// frame in this buffer, or when nothing started within responseTimeout reads. The
	        	// event defaults to TIMEOUT and is narrowed per command.
	        	ReaderEvent evt = ReaderEvent.TIMEOUT;
	        	if (command == CommandCode.GET_DEVICE_INFO) evt = ReaderEvent.NO_DEVICE_INFO_DETECTED;
	        	else if (command == CommandCode.GET_BATTERY_VOLTAGE) evt = ReaderEvent.NO_BATTERY_VOLTAGE_DETECTED;
	        	else if (command == CommandCode.SET_ALLINPAY_MASTER_KEY || command == CommandCode.SET_KEY) evt = ReaderEvent.NO_ACK_DETECTED;
	        	else if (command == CommandCode.ENCRYPT_EXTERNAL_DATA) evt = ReaderEvent.NO_ENCRYPTED_DATA_DETECTED;
	        	else if (command == CommandCode.EXCHANGE_DATA) evt = ReaderEvent.NO_EXCHANGE_DATA_RESPONSE_DETECTED;
	        	else if (command == CommandCode.EXCHANGE_APDU) evt = ReaderEvent.NO_APDU_RESPONSE_DETECTED;
	        	else if (isKsnCmd) evt = ReaderEvent.NO_KSN_DETECTED;
	        	
	        	// Outside batch mode a timeout ends the run. In batch mode it stores an empty
	        	// response for the current key and moves on, ending with the collected map after
	        	// the last key.
	        	if (command != CommandCode.BATCH_EXCHANGE_APDU) {
	        		stopAndNotify(evt,"");
	        		return;
	        	}
	        	else {
	        		// if no response, an empty string is the apdu response
	        		Integer key = (Integer)(batchApdus.keySet().toArray()[batchIndex]);
	    			batchResponses.put(key, "");
	    			if (!advanceBatch()) {
	    				stopAndNotify(ReaderEvent.BATCH_EXCHANGE_APDU,batchResponses);
	    				return;
	    			}
	    			if (commandBytes == null || commandBytes.length == 0) {
	    	    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
	    				return;
	    			}
	    			// send the next batch exchange apdu
	    			responseSeen = false;
	    			apduResponse = "";
	    			// The next frame is played at once and recordSamples reset, so each batch
	    			// entry gets its own full wait.
	    			if (!playCommand(commandBytes)) {
	    	    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
	    				return;
	    			}
	    			recordSamples = 0;
	        	}
	        }

	        // check for wk or info response
        	if ((isWkSwipeCmd || command == CommandCode.GET_DEVICE_INFO) && !cardSwipeArmed && !responseSeen) {
                // While a WK command is unarmed and nothing has been heard, noResponseSamples
                // bounds the wait. A PIN command in RECORDING_PIN then fails PIN entry,
                // ENABLE_SWIPE_WITH_WK reports failed working keys, and the rest fail to start the
                // swipe.
                if (recordSamples >= noResponseSamples) {
                	if (isPinCmd && state == ReaderEvent.RECORDING_PIN) {	// no response on PIN command
	            		stopAndNotify(ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY, "");
	            		return;
                	}
                	else {
	            		if (command == CommandCode.ENABLE_SWIPE_WITH_WK) {
		            		stopAndNotify(ReaderEvent.WORKING_KEYS_RECEIVE_FAILED, "");
		            		return;
	            		}
                		stopAndNotify(ReaderEvent.FAIL_TO_START_CARD_SWIPE, "");
                		return;
                	}
                }
                // resend the command when no response came within its play time plus an extra delay;
                // not while waiting for a PIN
            	if (state != ReaderEvent.RECORDING_PIN) {
	                // Resends once divider covers the play time plus extraSamples, but only if
	                // another such wait still fits before noResponseSamples. At scale 100 a 0.1 s
	                // command gives extra = 10 + 100 = 110 reads. Under the 300-read limit that
	                // yields one resend at read 110, since at read 220 another 110 would pass 300.
	                double txTime = (double)commandBytes.length/88200;
	                int extra = (int)(txTime*sampleScale) + extraSamples;
	        		if (divider >= extra) {
	        			if (recordSamples + extra < noResponseSamples) {
			        		responseSeen = false;
			        		if (!playCommand(commandBytes)) {
			            		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
			            		return;
				        	}
			        		divider = 0;
	        			}
	        		}
	        	}
        	}
        	
        	// decode response
            if (toneFrame.length > 0) {
	        	// A payload longer than one byte is a device reply and is classified first by
	        	// command, then by the flags ResponseDecoder finds; null or one-byte results take
	        	// the failure branch below.
	        	byte[] responseData = ResponseDecoder.decodeFrame(toneFrame);
	        	ReaderEvent evt;
	        	if (responseData != null && responseData.length > 1) {
	        		decodeResult = CSwiperController.DecodeResult.DECODE_SUCCESS;
		        	if (command == CommandCode.GET_DEVICE_INFO) {
		        		deviceInfo = ResponseDecoder.parseDeviceInfo(responseData);
		        		if (deviceInfo == null) {
		            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
		        			evt = ReaderEvent.DECODE_DEVICE_INFO_FAIL;
		        		}
		        		else {
		            		evt = ReaderEvent.DECODE_DEVICE_INFO_SUCCESS;
		        		}
		        	}
		        	else if (command == CommandCode.GET_BATTERY_VOLTAGE) {
		        		double value = ResponseDecoder.parseBatteryVoltage(responseData);
		        		if (value == -1) {
		            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
		        			evt = ReaderEvent.DECODE_BATTERY_VOLTAGE_FAIL;
		        		}
		        		else {
        					batteryVoltage = Double.toString(value);
		            		evt = ReaderEvent.DECODE_BATTERY_VOLTAGE_SUCCESS;
		            	}
		        	}
		        	else if (isKsnCmd) {
		        		ksn = ResponseDecoder.parseKsn(responseData);
		        		if (ksn == null) {
		            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
		        			evt = ReaderEvent.DECODE_KSN_FAIL;
		        		}
		        		else {
		            		evt = ReaderEvent.DECODE_KSN_SUCCESS;
		            	}
		        	}
		        	else if (command == CommandCode.ENCRYPT_EXTERNAL_DATA) {
		        		ksn = ResponseDecoder.parseKsn(responseData);
		        		encWorkingKey = ResponseDecoder.parseEncWorkingKey(responseData);
		        		encData = ResponseDecoder.parseEncData(responseData);
		        		if (ksn == null || encWorkingKey == null || encData == null) {
		            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
		        			evt = ReaderEvent.DECODE_ENCRYPTED_DATA_FAIL;
		        		}
		        		else {
		            		evt = ReaderEvent.DECODE_ENCRYPTED_DATA_SUCCESS;
		            	}
		        	}
		        	else {
		        		
		        		// Status and acknowledgement frames answer the command itself. nStatus
		        		// stays 0 for a bare acknowledgement, so an ack-only reply to SET_KEY
		        		// gives SET_MASTER_KEY_FAIL.
		        		boolean isStatus = ResponseDecoder.hasStatusFlag(responseData);
		        		boolean isAck = ResponseDecoder.hasAckFlag(responseData);
		        		
		        		if (isStatus || isAck) {
		        			int nStatus = 0;
            				if (isStatus)
            					nStatus = ResponseDecoder.parseStatus(responseData);
		        			// master key response
		        			if (command == CommandCode.SET_ALLINPAY_MASTER_KEY || command == CommandCode.SET_KEY) {
		            			if (nStatus == 1) 
		            				evt = ReaderEvent.SET_MASTER_KEY_SUCC;
		            			else
		            				evt = ReaderEvent.SET_MASTER_KEY_FAIL;
		        			}
		        			else
		        				// PIN entry response
		        				if (state == ReaderEvent.RECORDING_PIN) {
		        					// In the PIN phase the reply also records whether the device
		        					// accepted PIN entry, which is what lets sendPinCommand play.
		        					pinEntryEnabled = ResponseDecoder.parsePinEnabled(responseData) == 1;
  	                      			if (nStatus == 1) 
		            					evt = ReaderEvent.PIN_ENTRY_ENABLED;
		        					else
		        						evt = ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY;
		        				}
	        					else if (command == CommandCode.ENCRYPT_EXTERNAL_DATA) {
					        		ksn = "";
					        		encWorkingKey = "";
					        		encData = "";
					        		evt = ReaderEvent.DECODE_ENCRYPTED_DATA_FAIL;
		        				}
		        				else if (command == CommandCode.EXCHANGE_DATA) {
					        		exchangeResponse = null;
					        		evt = ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_FAIL;
	        					}
	        					else if (command == CommandCode.EXCHANGE_APDU || command == CommandCode.BATCH_EXCHANGE_APDU) {
					        		apduResponse = "";
					        		evt = ReaderEvent.DECODE_APDU_RESPONSE_FAIL;
	        					}
	        					else {
			            			// Other commands read status 1 as CARD_SWIPE_ENABLED and
			            			// anything else as INVALID_INPUT_DATA; the handling after
			            			// decoding decides whether that arms the reader.
			            			if (nStatus == 1) 
			            				evt = ReaderEvent.CARD_SWIPE_ENABLED;
			            			else
			            				evt = ReaderEvent.INVALID_INPUT_DATA;
	        					}
		        			}	// end handle status response
	        			else if (ResponseDecoder.isPinSuccess(responseData)) {
	        				pinResult = ResponseDecoder.parsePinResult(responseData);
	        				evt = ReaderEvent.DECODE_PIN_SUCCESS;
	        			}
	        			else if (ResponseDecoder.isEpbResponse(responseData)) {
	        				// EPB fields go into epbFields, the same map card parsing writes into,
	        				// and that one map is what gets delivered.
	        				ResponseDecoder.extractEpb(responseData, epbFields);
	        				if (!ResponseDecoder.isEpbComplete(epbFields)) {
			            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
				        		evt = ReaderEvent.DECODE_EPB_FAIL;
	        					}
	        					else
	        						evt = ReaderEvent.DECODE_EPB_SUCCESS;
	        			}
					// check EXCHANGE DATA_RESPONSE
	        			else if (ResponseDecoder.isExchangeResponse(responseData)) {
	        				exchangeResponse = ResponseDecoder.parseExchangeData(responseData);
	        				if (exchangeResponse == null) {
			            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
			        			evt = ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_FAIL;
	        				}
					else
						evt = ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_SUCC;
	        			}
				// check APDU RESPONSE
	        			else if (ResponseDecoder.isApduResponse(responseData)) {
	        				apduResponse = ResponseDecoder.parseApdu(responseData);
	        				if (apduResponse == null) {
			            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
			        			evt = ReaderEvent.DECODE_APDU_RESPONSE_FAIL;
	        				}
	        				else {
	            				evt = ReaderEvent.DECODE_APDU_RESPONSE_SUCC;
			            	}
	        			}
				// card data
        				else {
		        			ResponseDecoder.parseCard(responseData, epbFields);
		        			if (!ResponseDecoder.isCardValid(responseData, epbFields)) {
			            		decodeResult = CSwiperController.DecodeResult.DECODE_UNKNOWN_ERROR;
			        			evt = ReaderEvent.DECODE_CARD_FAIL;
		        			}
		        			else if (command == CommandCode.ENABLE_SWIPE_WITH_PIN
		    						|| command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND) {
								// PIN entry is required unless the response says otherwise
							if (ResponseDecoder.hasPinEntry(responseData)) {
	                      			    if (ResponseDecoder.isPinRequired(responseData)) 
	            				        evt = ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_REQUIRED;
	        					    else
	        					        evt = ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_NOT_REQUIRED;
							}
	                      		    else
				            			evt = ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_REQUIRED;
		        			}
		        			else
		            			evt = ReaderEvent.DECODE_CARD_SUCCESS;
        				}
	        		}
	        	}
	        	else {
            		// The phase picks the failure event: PIN and EPB phases get their own, other
            		// phases a per-command failure.
            		decodeResult = ResponseDecoder.parseDecodeResult(responseData);
	        		if (state == ReaderEvent.RECORDING_PIN)
	        			evt = ReaderEvent.DECODE_PIN_FAIL;
	        		else if (state == ReaderEvent.RECORDING_EPB)
	        			evt = ReaderEvent.DECODE_EPB_FAIL;
	        		else {
	        			if (decodeResult == CSwiperController.DecodeResult.DECODE_SWIPE_FAIL) {
	            			// report a swipe failure as a communication error
	            			decodeResult = CSwiperController.DecodeResult.DECODE_COMM_ERROR;
	        			}
	        			if (command == CommandCode.GET_DEVICE_INFO) evt = ReaderEvent.DECODE_DEVICE_INFO_FAIL;
	        			else if (command == CommandCode.GET_BATTERY_VOLTAGE) evt = ReaderEvent.DECODE_BATTERY_VOLTAGE_FAIL;
	        			else if (command == CommandCode.SET_ALLINPAY_MASTER_KEY || command == CommandCode.SET_KEY) evt = ReaderEvent.DECODE_ACK_FAIL;
		        		else if (command == CommandCode.ENCRYPT_EXTERNAL_DATA) {
			        		ksn = "";
			        		encWorkingKey = "";
			        		encData = "";
			        		evt = ReaderEvent.DECODE_ENCRYPTED_DATA_FAIL;
	        			}
		        		else if (command == CommandCode.EXCHANGE_DATA) {
			        		exchangeResponse = null;
			        		evt = ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_FAIL;
		        		}
		        		else if (command == CommandCode.EXCHANGE_DATA || command == CommandCode.EXCHANGE_APDU || command == CommandCode.BATCH_EXCHANGE_APDU) {
			        		apduResponse = "";
			        		evt = ReaderEvent.DECODE_APDU_RESPONSE_FAIL;
	        			}
	        			else if (isKsnCmd) evt = ReaderEvent.DECODE_KSN_FAIL;
	            		else {
	            			// a timeout frame reports a timeout
	            			if (responseData.length > 0 && ResponseDecoder.isTimeoutFrame(responseData)) {
			            		decodeResult = CSwiperController.DecodeResult.DECODE_SUCCESS;
	            				evt = ReaderEvent.TIMEOUT;
	            			}
	            			else {
			            		decodeResult = ResponseDecoder.parseDecodeResult(responseData);
			            		evt = ReaderEvent.DECODE_CARD_FAIL;
	            			}
	            		}
	        		}
	        	}
	        		
	        	// update user interface
    			
    			if (state == ReaderEvent.INTERRUPTED) {
    	    		// If interrupt changed state while this buffer was processed, the decoded
    	    		// event is dropped and INTERRUPTED reported.
    	    		stopAndNotify(ReaderEvent.INTERRUPTED, "");
    				return;
    			}
    			// TIMEOUT reaches this point only from a device timeout frame in the card-failure
    			// branch.
    			if (evt == ReaderEvent.TIMEOUT) {
    	    		stopAndNotify(ReaderEvent.TIMEOUT, "");
    				return;
    			}
    			// A swipe-failure result ends the run with the result itself as payload.
    			if (decodeResult == CSwiperController.DecodeResult.DECODE_SWIPE_FAIL) {
    	    		stopAndNotify(evt, decodeResult);
    				return;
    			}
   			// post-response states
				if (evt == ReaderEvent.PIN_ENTRY_ENABLED
						|| evt == ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY
						|| evt == ReaderEvent.CARD_SWIPE_ENABLED
						|| evt == ReaderEvent.INVALID_INPUT_DATA
						|| evt == ReaderEvent.INVALID_WORKING_KEYS) {
					// not armed yet: an enable response arms the reader, anything else stops
					if (!cardSwipeArmed) {
						if (evt == ReaderEvent.INVALID_INPUT_DATA || evt == ReaderEvent.INVALID_WORKING_KEYS) {
							if (command == CommandCode.ENABLE_SWIPE_WITH_WK) {
		            			stopAndNotify(ReaderEvent.INVALID_WORKING_KEYS, "");
		            			return;
							}
		           			stopAndNotify(ReaderEvent.INVALID_INPUT_DATA, "");
		           			return;
						}
						// Arming resets recordSamples so the phase that follows gets a full wait.
						if (evt == ReaderEvent.CARD_SWIPE_ENABLED || evt == ReaderEvent.PIN_ENTRY_ENABLED) {
	    					cardSwipeArmed = true;
	    					recordSamples = 0;
						}
						else if (evt == ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY) {
		        			stopAndNotify(ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY, "");
		        			return;
						}
	    				if (!cardSwipeArmed) {
		    				if (command == CommandCode.ENABLE_SWIPE_WITH_WK) {
	    	        			stopAndNotify(ReaderEvent.WORKING_KEYS_RECEIVE_FAILED, "");
	    	        			return;
		    				}
	    					stopAndNotify(ReaderEvent.FAIL_TO_START_CARD_SWIPE, "");
		    				return;
	    				}
					}
	    			// Once armed, status frames only change the state. CARD_SWIPE_ENABLED moves to
	    			// RECORDING_CARD, and PIN_ENTRY_ENABLED posts RECORDING_PIN with arg2 1. Any
	    			// other status, such as INVALID_INPUT_DATA for an ENABLE_SWIPE that started
	    			// armed, is passed over by the continue below.
	    			if (cardSwipeArmed && evt == ReaderEvent.CARD_SWIPE_ENABLED) {
	    				sendStateMessage(ReaderEvent.RECORDING_CARD,"");	// visual update
	                    responseSeen = false;
	    				continue;
	    			}
	    			if (cardSwipeArmed && evt == ReaderEvent.PIN_ENTRY_ENABLED) {
	    				sendState(ReaderEvent.RECORDING_PIN, 1, null);
	                    responseSeen = false;
	    			}
					continue;
				}
   				else if (command == CommandCode.EXCHANGE_DATA || command == CommandCode.EXCHANGE_APDU) {
   					// DECODE completions
   					if (evt == ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_SUCC) {
    	        		// Single exchange commands end on the first decoded frame: success
    	        		// delivers the parsed map or APDU string, anything else the decode result.
    	        		stopAndNotify(evt, exchangeResponse);
    	        		return;
   					}
   					else if (evt == ReaderEvent.DECODE_APDU_RESPONSE_SUCC) {
   	    	        	stopAndNotify(evt, (Object) apduResponse);
   	    	        	return;
   					}
    	        	stopAndNotify(evt, decodeResult);
    	        	return;
   				}
   				else if (command == CommandCode.BATCH_EXCHANGE_APDU) {
   					// A failed APDU decode with a non-success result aborts the batch. A
   					// status-only reply sets apduResponse to empty while decodeResult stays
   					// DECODE_SUCCESS, so it is stored as an empty response instead.
   					if (evt == ReaderEvent.DECODE_APDU_RESPONSE_FAIL && decodeResult != CSwiperController.DecodeResult.DECODE_SUCCESS) {
   						stopAndNotify(evt, decodeResult);
   						return;
   					}
    	        	if (batchApdus == null) {
    	        		stopAndNotify(ReaderEvent.BATCH_EXCHANGE_APDU, batchResponses);
    	        		return;
    	        	}
    	        	// The key is looked up by batchIndex in the same key-array order used by
    	        	// buildBatchFrames.
    	        	Integer key = (Integer)(batchApdus.keySet().toArray()[batchIndex]);
        			batchResponses.put(key, apduResponse);
        			if (!advanceBatch()) {
        				stopAndNotify(ReaderEvent.BATCH_EXCHANGE_APDU,batchResponses);
        				return;
        			}
        			if (commandBytes == null || commandBytes.length == 0) {
        	    				stopAndNotify(ReaderEvent.ERROR, "Recorder error -753");
        	    				return;
        			}
        			// send the next batch exchange apdu
        			responseSeen = false;
        			if (!playCommand(commandBytes)) {
        	    				stopAndNotify(ReaderEvent.ERROR, "Recorder error -763");
        	    				return;
        			}

        			recordSamples = 0; 
        			continue;
   				}
   				else if (evt == ReaderEvent.DECODE_DEVICE_INFO_SUCCESS
   					|| evt == ReaderEvent.DECODE_BATTERY_VOLTAGE_SUCCESS) {
    	        	stopAndNotify(evt, "");
    	        	return;
    	     }
 				else if (evt == ReaderEvent.DECODE_KSN_SUCCESS) {
    	        	// The Object cast selects the overload that posts arg2 -1 with the KSN as
    	        	// payload.
    	        	stopAndNotify(evt, (Object) ksn);
    	        	return;
    	     }
 				else if (evt == ReaderEvent.DECODE_ENCRYPTED_DATA_SUCCESS) {
 					// Encrypted data is delivered as one map under the keys ksn, encWorkingKey and
 					// encData.
 					HashMap<String,Object> map = new HashMap<String, Object>();
 					map.put("ksn", ksn);
 					map.put("encWorkingKey", encWorkingKey);
 					map.put("encData", encData);
    	        		stopAndNotify(evt, map);
    	        		return;
    	     }
				else if (evt == ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_NOT_REQUIRED) {
				    ResponseDecoder.clearFields(epbFields);
	                	stopAndNotify(evt, epbFields);
				    return;
				}
				else if (evt == ReaderEvent.DECODE_EPB_SUCCESS) {
				    ResponseDecoder.clearFields(epbFields);
	                	stopAndNotify(evt, epbFields);
				    return;    					
				}
   					
   				if (evt == ReaderEvent.DECODE_CARD_SUCCESS
   						|| evt == ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_REQUIRED) {
   					// For the two PIN swipe commands a decoded card starts the PIN phase instead
   					// of ending the run: counters reset, the wait becomes timeoutSamples, and
   					// pinCommandBytes is played. ENABLE_SWIPE_WITH_PIN stays armed and posts arg2
   					// 1. ENABLE_SWIPE_WITH_PIN_BY_COMMAND, an isWkSwipeCmd command, drops back to
   					// unarmed with arg2 0 and must get PIN_ENTRY_ENABLED within noResponseSamples
   					// or PIN entry fails.
   					if (command == CommandCode.ENABLE_SWIPE_WITH_PIN
   						|| command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND) {
   						recordSamples = 0;
   						responseTimeout = timeoutSamples;
   	        			cardSwipeArmed = !isWkSwipeCmd? true : false;
   	        			responseSeen = false;

   	        			if (command == CommandCode.ENABLE_SWIPE_WITH_PIN)
   	        				sendState(ReaderEvent.RECORDING_PIN, 1, null);
   	        			else
   	        				sendState(ReaderEvent.RECORDING_PIN, 0, null);
   						if (!playCommand(pinCommandBytes)) {
   							stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start recording.");
   							return;
   						}
    					continue;
    					}
    					else {
    				    	// Other commands deliver the card fields and stop.
    				    	ResponseDecoder.clearFields(epbFields);
   	        				stopAndNotify(evt, epbFields);
    				    	return;
    				   }
    	        }
    	      		// The PIN result goes out as DECODE_PIN_SUCCESS with the result code as arg2,
    	      		// and the code then picks the next step. 16 ends with PIN_ENTER_WITHOUT_PIN,
    	      		// 13 waits for the EPB, 14 ends with TIMEOUT and 12 with PIN_ENTRY_CANCEL. Any
    	      		// other code posts RECORDING_PIN with arg2 -1 and keeps listening.
    	      		if (evt == ReaderEvent.DECODE_PIN_SUCCESS) {
	                sendState(ReaderEvent.DECODE_PIN_SUCCESS, pinResult, null);
	                if (pinResult == 16) {
	                    ResponseDecoder.clearFields(epbFields);
	                	stopAndNotify(ReaderEvent.PIN_ENTER_WITHOUT_PIN, epbFields);
	                	return;
	                }
	                else {
	                    if (pinResult == 13) {
	                    	sendStateMessage(ReaderEvent.RECORDING_EPB,"");
	                    	// At scale 100 the EPB wait is 500 reads, 5 seconds, counted from this
	                    	// point.
	                    	responseTimeout = ackTimeoutSamples;
	                    	responseSeen = false;
	                    	recordSamples = 0;
	                    	continue;	// wait for EPB
	                    }
	                    else
	                    	if (pinResult == 14) {
	            	    		stopAndNotify(ReaderEvent.TIMEOUT, "");
		                        return;
	                    }
	                    else
	                    	if (pinResult == 12) {
	                    	stopAndNotify(ReaderEvent.PIN_ENTRY_CANCEL, "");
	                    	return;
	                    }
	                    else {
		            	// recordSamples is not reset here, so the PIN wait keeps counting from
		            	// when the PIN phase began.
		            	sendState(ReaderEvent.RECORDING_PIN, -1, null);	// wait for correct PIN
	                    	responseSeen = false;
		            	continue;
	                    }
	                }
				}
	        		
	        	// other completions
	    		stopAndNotify(evt, decodeResult);
	    		return;
            }	// end decode response
        }	// end while recording
		// Reached when running was cleared outside this loop, by interrupt or by sendPinCommand
		// failing; the exits inside the loop return right after their own stopAndNotify.
		stopAndNotify(ReaderEvent.INTERRUPTED, "Interrupted.");
    }	// end recordAndDecode
	
	/**
	 * Frees recorder and track, stopping them only if initialized, and puts back the volume saved
	 * in the constructor. Every terminal path runs this through stopAndNotify.
	 */
	private void releaseAudio() {
		if (audioRecord != null) {
            if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED){
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
		}
        if (audioTrack != null) {
            if (audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                audioTrack.pause();
                audioTrack.flush();
            }
            audioTrack.release();
            audioTrack = null;
        }
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != savedVolume) {
        	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_VIBRATE);
        }
	}
	
	/**
	 * Clearing running ends the loop at its next read. The INTERRUPTED state also overrides an
	 * event decoded in the same pass.
	 */
	final void interrupt() {
		running = false;
		state = ReaderEvent.INTERRUPTED;
	}
	
	/**
	 * Acts only after the device confirmed PIN entry. It builds the key-location command, replaces
	 * pinCommandBytes and plays it, posting FAIL_TO_START if the command is empty or does not
	 * start.
	 */
	final void sendPinCommand(CommandCode cmd, CSwiperController.PINKeyLocation keyLocation) {
		if (pinEntryEnabled) {
			pinCommandBytes = CommandBuilder.buildSendPinKeyLocation(cmd, secureFlag, keyLocation);
			if (pinCommandBytes.length == 0) {
	    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
	    	}
			else if (!playCommand(pinCommandBytes)) {
	    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
			}
		}
    }
    
    /**
     * Return what the last run stored: null device info and empty strings before any reply, and
     * possibly null after a failed KSN parse.
     */
    final HashMap<String, String> getDeviceInfo() {
    	return deviceInfo;
    }
    
    final String getBatteryVoltage() {
    	return batteryVoltage;
    }
    
    final String getKsn() {
    	return ksn;
    }
    
    /**
     * Sets up one exchange and then blocks in recordAndDecode on the same thread: raises priority,
     * forces the record volume, opens the microphone, builds the command, drains, plays.
     */
    final void startRecording() {
        boolean ok;
        
        running = true;

        // raise thread priority to increase accuracy of software timers
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        
        // ensure record volume
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != recordVolume) 
        	audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, recordVolume, AudioManager.FLAG_VIBRATE);
        
		// A recorder from an earlier call is stopped and released before a new one is opened.
		if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
		}

		// mono 16-bit recording at 44100 Hz
		audioRecord = new AudioRecord (
            	MediaRecorder.AudioSource.MIC,
				44100, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				220500);
		// The recorder buffer of 220500 bytes is 2.5 seconds of 16-bit mono at 44100 Hz, which is
		// 88200 bytes per second.
		ok = true;
        if (audioRecord == null) ok = false;
        else if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            ok = false;
        }
        if (!ok) {
    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start recording");
        }
        else {
	        // Recording starts before the command is built and played, so the reply is captured
	        // from its first samples.
	        ok = true;
	        if (audioRecord == null) ok = false;
	        else if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) ok = false;
	        else audioRecord.startRecording();
	        if (!ok) {
	    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start recording");
	        }
	        else {
	        	// generate the command
				if (command == CommandCode.GET_KSN 
						|| command == CommandCode.ENABLE_SWIPE
						|| command == CommandCode.PIN_ENTRY
						) 
					commandBytes = CommandBuilder.buildTimedCommand(command, secureFlag);
				else if (command == CommandCode.ENABLE_SWIPE_WITH_WK || command == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT) 
					commandBytes = CommandBuilder.buildEnableSwipeCommand(command, secureFlag, commandData, dataOffset, dataLength, dataBlocks, dataChecks);
				else if (command == CommandCode.EXCHANGE_DATA)
					commandBytes = CommandBuilder.buildExchangeDataCommand(command, secureFlag, exchangeType, exchangeData, exchangeLength);
				else if (command == CommandCode.EXCHANGE_APDU || command == CommandCode.SET_KEY
						|| command == CommandCode.SET_ALLINPAY_MASTER_KEY
						|| command == CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER
						|| command == CommandCode.ENCRYPT_EXTERNAL_DATA)
					commandBytes = CommandBuilder.buildWrappedApdu(command, secureFlag, exchangeData, exchangeLength);
				else if (command == CommandCode.ENABLE_SWIPE_WITH_PIN) {
					// ENABLE_SWIPE_WITH_PIN is sent as a plain ENABLE_SWIPE; the PIN_ENTRY command
					// is built now and played after the card is decoded.
					commandBytes = CommandBuilder.buildTimedCommand(CommandCode.ENABLE_SWIPE, secureFlag);
					pinCommandBytes = CommandBuilder.buildTimedCommand(CommandCode.PIN_ENTRY, secureFlag);
				}
				else if (command == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND) {
					// The PIN-by-command variant sends its block-based enable frame first and
					// keeps a PIN_ENTRY_BY_COMMAND frame for after the card.
					commandBytes = CommandBuilder.buildEnableSwipeCommand(command, secureFlag, commandData, dataOffset, dataLength, dataBlocks, dataChecks);
					pinCommandBytes = CommandBuilder.buildDeviceCommand(CommandCode.PIN_ENTRY_BY_COMMAND, secureFlag);
				}
				else if (command == CommandCode.PIN_ENTRY_BY_COMMAND)
					commandBytes = CommandBuilder.buildPinEntryByCommand(command, secureFlag, pinMode);
				else if (command == CommandCode.BATCH_EXCHANGE_APDU)
					buildBatchFrames();
				else
					commandBytes = CommandBuilder.buildDeviceCommand(command, secureFlag);
				
				// Batch mode sets commandBytes inside buildBatchFrames, so this check covers its
				// first frame as well.
				if (commandBytes == null || commandBytes.length == 0) {
		    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
		    	}
				else {
		    		// drain recorder
		    		if (!drainRecorder()) {
			    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
		    		}
		        	// send the command
					else if (!playCommand(commandBytes)) {
			    		stopAndNotify(ReaderEvent.FAIL_TO_START, "Failed to start command");
			    	}
					else {
						// Blocks until the run ends; each exit from recordAndDecode posts a
						// terminal event and releases audio.
						recordAndDecode();
		            }
				}
			}
    	}
    }	// end of startRecording
    
    /**
     * The whole exchange, decode loop included, runs on the thread that executes this Runnable.
     */
    @Override
    public final void run() {
    	startRecording();
    }

}	// end of AudioSwipeReader
