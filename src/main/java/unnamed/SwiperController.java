/*
 * Drives an audio-jack card reader. Each public request checks that the controller is idle, posts
 * a waiting-for-device notice, confirms that a headset with a microphone is plugged in, and hands
 * an AudioSwipeReader task to startReader. For KSN, device-info and battery queries, startReader
 * runs the task on the caller's thread and returns its value; other tasks run on a worker thread.
 * The reader reports back through the static notify and public handle methods, which mostly return
 * state to idle and call the listener, often through a reflective lookup by method name. The
 * shared state field decides whether a new command may start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bbpos.cswiper.CSwiperController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public final class SwiperController {
	private static int defaultValue = 0;
	static int MODE_ONE = 1;
	static int MODE_TWO = 2;
	static int MODE_THREE = 3;
	static int MODE_FOUR = 4;
	private static int MODE_FIVE = 5;
	/**
	 * Compared by isMode against the MODE_ constants to choose commands and timeouts.
	 */
	private static int mode = 0;
	/**
	 * Moves from IDLE to WAITING_FOR_DEVICE to RECORDING as a command starts, and back to IDLE
	 * when a result, error, timeout or stop arrives.
	 */
	CSwiperController.CSwiperControllerState state;
	private Context context;
	private HeadsetReceiver headsetReceiver;
	/**
	 * Set only when startReader runs a task on its own thread; stopWorker joins it.
	 */
	private Thread workerThread;
	SwiperHandler handler;
	AudioSwipeReader reader;
	/**
	 * Set by requestKsn and kept until the next call; it picks the synchronous KSN branch in
	 * startReader and suppresses the onGetKsnCompleted callback.
	 */
	boolean syncKsnRequest;
	/**
	 * When false, plug and unplug events are not posted to the listener.
	 */
	boolean isMonitoring;
	CSwiperController.CSwiperStateChangedListener listener;
	private boolean isSendingCommand;
	private boolean isCanceled;
	private int responseMessage;
	boolean wasHeadsetConnected;
	/**
	 * When true, isHeadsetConnected returns false without reading the broadcast.
	 */
	boolean skipHeadsetCheck;
	private boolean isProcessing;
	/**
	 * Computed once in the static block from the mode; it is the default timeout passed to reader
	 * tasks.
	 */
	private static final double commandTimeout;

	/**
	 * The context must be usable for registerReceiver, because the headset receiver is registered
	 * before the constructor returns.
	 */
	public SwiperController(Context context, CSwiperController.CSwiperStateChangedListener listener) {
		this.handler = new SwiperHandler(this);
		this.isMonitoring = false;
		this.wasHeadsetConnected = false;
		this.skipHeadsetCheck = false;
		this.isSendingCommand = false;
		this.isCanceled = false;
		this.responseMessage = -1;
		this.isProcessing = false;
		this.syncKsnRequest = false;
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;

		this.context = context;
		this.listener = listener;
		this.isMonitoring = false;
		this.wasHeadsetConnected = false;
		this.skipHeadsetCheck = false;
		this.syncKsnRequest = false;
		this.registerHeadsetReceiver();
	}

    /**
     * Acts only in STATE_WAITING_FOR_DEVICE, which callers set just before. A null task drops back
     * to idle and posts error -2. It returns null for asynchronous commands and whenever the state
     * check fails.
     */
    private Object startReader(CommandCode command, AudioSwipeReader task) {
        Object result = null;
        if(this.state == CSwiperController.CSwiperControllerState.STATE_WAITING_FOR_DEVICE) {
            if(task == null) {
                this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
                this.handler.post(new ErrorNotifier(this));
            } else {
                // Registers again only if shutdown cleared the receiver; otherwise it does
                // nothing.
                this.registerHeadsetReceiver();
                this.reader = task;
                this.state = CSwiperController.CSwiperControllerState.STATE_RECORDING;
                // These commands are answered synchronously; all others run on a worker thread
                if(command == CommandCode.GET_KSN_BY_COMMAND && this.syncKsnRequest) {
                    this.reader.startRecording();
                    result = this.reader.getKsn();
                } else if(command == CommandCode.GET_DEVICE_INFO) {
                    this.reader.startRecording();
                    result = this.reader.getDeviceInfo();
                } else if(command == CommandCode.GET_BATTERY_VOLTAGE) {
                    this.reader.startRecording();
                    result = this.reader.getBatteryVoltage();
                } else {
                    this.workerThread = new Thread(this.reader);
                    this.workerThread.start();
                }
            }
        }

        return result;
    }

    /**
     * Looks up methodName on the listener interface and invokes it with one argument. If the
     * lookup fails or the call throws, it falls through to onError(-1, ...), and an exception
     * thrown inside the callback is also printed.
     */
    private void invokeCallbackWithArgument(String methodName, Object argument, Class<?>[] parameterTypes) {
        Method method = null;

        try {
            method = CSwiperController.CSwiperStateChangedListener.class.getMethod(methodName, parameterTypes);
        } catch (SecurityException e) {
            ;
        } catch (NoSuchMethodException e) {
            ;
        }

        if(method != null) {
            try {
                method.invoke(this.listener, new Object[]{argument});
                return;
            } catch (IllegalArgumentException e) {
                ;
            } catch (IllegalAccessException e) {
                ;
            } catch (InvocationTargetException e) {
                e.getTargetException().printStackTrace();
            }
        }

        if(this.listener != null) {
            this.listener.onError(-1, "Failed to invoke callback");
        }

    }

	/**
	 * Only status 1 produces the onWaitingForPinEntry callback; other values are ignored.
	 */
	static void notifyWaitingForPinEntry(SwiperController controller, int status) {
		if(status == 1) {
			controller.invokeCallback("onWaitingForPinEntry");
		}
	}

	static void notifyError(SwiperController controller, int errorCode, String message) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		if(controller.listener != null) {
			controller.listener.onError(errorCode, message);
		}
	}

	static void notifyDecodeError(SwiperController controller, CSwiperController.DecodeResult result) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		controller.invokeCallbackWithArgument("onDecodeError", result, new Class[]{CSwiperController.DecodeResult.class});
	}

	static void notifyKsnCompleted(SwiperController controller, String ksn) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		// A synchronous request already returns the KSN to its caller, so the callback is skipped.
		if(!controller.syncKsnRequest) {
			controller.invokeCallbackWithArgument("onGetKsnCompleted", ksn, new Class[]{String.class});
		}
	}

	static void notifyDecodeCompleted(SwiperController controller, HashMap decodeData) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		controller.invokeCallbackWithArgument("onDecodeCompleted", decodeData, new Class[]{HashMap.class});
	}

	/**
	 * Does nothing unless idle. The waiting notice is always posted first, so a missing headset
	 * yields waiting-for-device followed by no-device, and the state ends at IDLE.
	 */
	private void startCommand(CommandCode command) {
		if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
			this.postWaitingForDevice();
			if(!this.isHeadsetConnected()) {
				this.postNoDevice();
			} else {
                AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, commandTimeout);
                this.startReader(command, task);
			}
		}

	}

    /**
     * The timeout starts at 2.0. In MODE_THREE, data beginning with E102 in any letter case gets
     * commandTimeout; for example, "e10205" does, while "0102" keeps 2.0. In other modes every
     * exchange uses 2.0.
     */
    private void startExchangeCommand(CommandCode command, int cmdSetId, String data, int length) {
        double timeout = 2.0D;
        if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
            this.postWaitingForDevice();
            if(!this.isHeadsetConnected()) {
                this.postNoDevice();
            } else {
                if(isMode(MODE_THREE)) {
                    timeout = commandTimeout;
                    if(!data.toUpperCase(Locale.US).startsWith("E102")) {
                        timeout = 2.0D;
                    }
                }

                AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, timeout, cmdSetId, data, length);
                this.startReader(command, task);
            }
        }

    }

    /**
     * Only ENABLE_SWIPE_WITH_RANDOM_NUMBER gets commandTimeout; every other data command uses 2.0
     * and the command-set id -1.
     */
    private void startDataCommand(CommandCode command, String data, int length) {
        double timeout = 2.0D;
        if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
            this.postWaitingForDevice();
            if(!this.isHeadsetConnected()) {
                this.postNoDevice();
            } else {
                if(command == CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER) {
                    timeout = commandTimeout;
                }

                AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, timeout, -1, data, length);
                this.startReader(command, task);
            }
        }

    }

    private void startKeyCommand(CommandCode command, String amount, int keyIndex, int keyLength, String[] masterKeys, String[] workingKeys) {
        if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
            this.postWaitingForDevice();
            if(!this.isHeadsetConnected()) {
                this.postNoDevice();
            } else {
                AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, commandTimeout, amount, keyIndex, keyLength, masterKeys, workingKeys);
                this.startReader(command, task);
            }
        }

    }

    /**
     * Unlike startCommand, it posts no listener notices; without a headset or when not idle it
     * just returns null. The state is set to waiting so startReader proceeds, then forced back to
     * idle after the result returns.
     */
    private Object runSyncCommand(CommandCode command) {
        Object result = null;
        if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE && this.isHeadsetConnected()) {
            this.state = CSwiperController.CSwiperControllerState.STATE_WAITING_FOR_DEVICE;
            AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, commandTimeout);
            result = this.startReader(command, task);
            this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
        }

        return result;
    }

	/**
	 * Maps reader key codes 10–16 to PINKey values; for example, 13 becomes KEY_ENTER. Code 14
	 * returns without any callback, and codes outside 10–16 are reported as KEY_UNKNOWN.
	 */
	static void notifyPinEntryDetected(SwiperController controller, int keyCode) {
		CSwiperController.PINKey key = CSwiperController.PINKey.KEY_UNKNOWN;
		switch(keyCode) {
			case 10:
				key = CSwiperController.PINKey.KEY_PIN;
				break;
			case 11:
				key = CSwiperController.PINKey.KEY_BACK;
				break;
			case 12:
				key = CSwiperController.PINKey.KEY_CANCEL;
				break;
			case 13:
				key = CSwiperController.PINKey.KEY_ENTER;
				break;
			case 14:
				return;
			case 15:
				key = CSwiperController.PINKey.KEY_CLEAR;
				break;
			case 16:
				key = CSwiperController.PINKey.KEY_ENTER_WITHOUT_PIN;
		}

		controller.invokeCallbackWithArgument("onPinEntryDetected", key, new Class[]{CSwiperController.PINKey.class});
	}

	static boolean isMode(int value) {
		return mode == value;
	}

	static void notifyDevicePlugged(SwiperController controller) {
		if(controller.isMonitoring) {
			controller.handler.post(new DevicePluggedNotifier(controller));
		}
	}

	static void notifySetMasterKeyCompleted(SwiperController controller, boolean success) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		// The parameter type is primitive boolean; reflection unboxes the Boolean argument to
		// match it.
		controller.invokeCallbackWithArgument("onSetMasterKeyCompleted", Boolean.valueOf(success), new Class[]{boolean.class});
	}

	static void notifyDeviceUnplugged(SwiperController controller) {
		if(controller.isMonitoring) {
			controller.handler.post(new DeviceUnpluggedNotifier(controller));
		}
	}

	/**
	 * Same reflective pattern as invokeCallbackWithArgument, for listener methods without
	 * parameters.
	 */
	final void invokeCallback(String methodName) {
		Method method = null;

		try {
			method = CSwiperController.CSwiperStateChangedListener.class.getMethod(methodName);
		} catch (SecurityException e) {
			;
		} catch (NoSuchMethodException e) {
			;
		}

		if(method != null) {
			try {
				method.invoke(this.listener);
				return;
			} catch (IllegalArgumentException e) {
				;
			} catch (IllegalAccessException e) {
				;
			} catch (InvocationTargetException e) {
				e.getTargetException().printStackTrace();
			}
		}

		if(this.listener != null) {
			this.listener.onError(-1, "Failed to invoke callback");
		}

	}

	static void notifyCardSwipeDetected(SwiperController controller) {
		controller.invokeCallback("onCardSwipeDetected");
	}

	static void notifyEpbDetected(SwiperController controller) {
		controller.invokeCallback("onEPBDetected");
	}

	static void notifyWaitingForCardSwipe(SwiperController controller) {
		controller.invokeCallback("onWaitingForCardSwipe");
	}

	static void markIdle(SwiperController controller) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
	}

	/**
	 * The null check keeps the receiver from being registered twice; shutdown clears the field so
	 * this can register again.
	 */
	private void registerHeadsetReceiver() {
		if(this.headsetReceiver == null) {
			this.headsetReceiver = new HeadsetReceiver(this, (byte) 0);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.HEADSET_PLUG");
			filter.addAction("android.media.AUDIO_BECOMING_NOISY");
			this.context.registerReceiver(this.headsetReceiver, filter);
		}
	}

	static void resetToIdle(SwiperController controller) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
	}

	/**
	 * Interrupts the reader, then blocks the caller until the worker thread ends. An interrupted
	 * join is ignored, and the state is forced to IDLE either way.
	 */
	final void stopWorker() {
		if(this.reader != null) {
			this.reader.interrupt();
		}

		try {
			if(this.workerThread != null && this.workerThread.isAlive()) {
				this.workerThread.join();
			}
		} catch (InterruptedException e) {
			;
		}

		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
	}

	static void notifyTimeout(SwiperController controller) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		if(controller.listener != null) {
			controller.listener.onTimeout();
		}
	}

	private void postWaitingForDevice() {
		this.state = CSwiperController.CSwiperControllerState.STATE_WAITING_FOR_DEVICE;
		this.handler.post(new WaitingForDeviceNotifier(this));
	}

	static void notifyInterrupted(SwiperController controller) {
		controller.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		if(controller.listener != null) {
			controller.listener.onInterrupted();
		}
	}

	/**
	 * Called after postWaitingForDevice when no headset is found; it returns state to IDLE so the
	 * next request can start.
	 */
	final void postNoDevice() {
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		this.handler.post(new NoDeviceNotifier(this));
	}

    public final String requestKsn(boolean sync) {
        String ksn = null;
        // Stored before dispatch because startReader and notifyKsnCompleted read this flag later.
        this.syncKsnRequest = sync;
        // A synchronous request returns the KSN directly; otherwise it arrives through onGetKsnCompleted
        if(sync) {
            ksn = (String)this.runSyncCommand(CommandCode.GET_KSN_BY_COMMAND);
        } else {
            // In MODE_FIVE the asynchronous path uses GET_KSN; in all other modes it uses
            // GET_KSN_BY_COMMAND.
            this.startCommand(isMode(MODE_FIVE) ? CommandCode.GET_KSN : CommandCode.GET_KSN_BY_COMMAND);
        }

        return ksn;
    }

	public final void enableSwipe() {
		// MODE_TWO, MODE_FOUR and MODE_FIVE use the plain ENABLE_SWIPE command; every other mode
		// sends ENABLE_SWIPE_WITH_WK with no amount or keys.
		if(!isMode(MODE_TWO) && !isMode(MODE_FOUR) && !isMode(MODE_FIVE)) {
			this.startKeyCommand(CommandCode.ENABLE_SWIPE_WITH_WK, null, 0, 0, null, null);
		} else {
			this.startCommand(CommandCode.ENABLE_SWIPE);
		}
	}

	public final void setKey(int key) {
		// Prefixes a zero and declares a length of one byte; for example, key 5 is sent as "05".
		this.startDataCommand(CommandCode.SET_KEY, new String("0" + key), 1);
	}

	public final void enableSwipeWithKeys(int keyIndex, String[] keyTypes, String[] checkDigits) {
		// Fixes the key length at 16 and passes keyTypes and checkDigits in the master-key and
		// working-key slots.
		this.startKeyCommand(CommandCode.ENABLE_SWIPE_WITH_WK, null, keyIndex, 16, keyTypes, checkDigits);
	}

	public final void sendPinKeyLocation(CSwiperController.PINKeyLocation location) {
		CommandCode command = CommandCode.SEND_PIN_KEY_LOCATION;
		// Acts only on a reader that is already recording; in any other state the call is ignored.
		if(this.state == CSwiperController.CSwiperControllerState.STATE_RECORDING) {
			this.reader.sendPinCommand(command, location);
		}

	}

	public final void startPinEntry(CSwiperController.PINMode pinMode) {
		CommandCode command = CommandCode.PIN_ENTRY_BY_COMMAND;
		if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
			this.postWaitingForDevice();
			if(!this.isHeadsetConnected()) {
				this.postNoDevice();
			} else {
                AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, commandTimeout, pinMode);
                this.startReader(command, task);
			}
		}

	}

	public final void enableSwipeWithRandomNumber(String randomNumber) {
		// The length counts bytes, so a random number of 8 hex characters gives 4.
		this.startDataCommand(CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER, randomNumber, randomNumber.length() / 2);
	}

	public final void setAllinpayMasterKey(String masterKey, int length) {
		this.startDataCommand(CommandCode.SET_ALLINPAY_MASTER_KEY, masterKey, length);
	}

	public final void enableSwipeWithKeysAndAmount(String maxAmount, int keyIndex, int keyLength, String[] masterKeys, String[] workingKeys) {
		this.startKeyCommand(CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT, maxAmount, keyIndex, keyLength, masterKeys, workingKeys);
	}

	public final void exchangeData(String payloadHex, String headerHex) {
		// Frame: 0x02, header bytes, payload length, payload bytes
		byte[] frame = new byte[10 + payloadHex.length() / 2];
		frame[0] = 2;
        byte[] header = HexUtil.hexToBytes(headerHex);
		System.arraycopy(header, 0, frame, 1, header.length);
		int lengthIndex = 1 + header.length;
		frame[lengthIndex] = (byte)(payloadHex.length() / 2);
		byte[] payload = HexUtil.hexToBytes(payloadHex);
		System.arraycopy(payload, 0, frame, lengthIndex + 1, payload.length);
		String frameHex = HexUtil.bytesToHex(frame);
		this.startExchangeCommand(CommandCode.EXCHANGE_DATA, 1, frameHex, frame.length);
	}

	public final void batchExchangeApdu(HashMap<Integer, String[]> apdus) {
		CommandCode command = CommandCode.BATCH_EXCHANGE_APDU;
		if(this.state == CSwiperController.CSwiperControllerState.STATE_IDLE) {
			this.postWaitingForDevice();
			if(!this.isHeadsetConnected()) {
				this.postNoDevice();
			} else {
				AudioSwipeReader task = new AudioSwipeReader(this.handler, this.context, command, apdus);
				this.startReader(command, task);
			}
		}

	}

	public final void sendBytes(byte[] data) {
        String dataHex = HexUtil.bytesToHex(data);
		this.exchangeRaw(dataHex);
	}

	public final void sendStatusQuery() {
		byte[] query = new byte[]{1};
		String queryHex = HexUtil.bytesToHex(query);
		// Sends the single byte 1 under command-set id 1; its 2 hex characters give a length of 1.
		this.startExchangeCommand(CommandCode.EXCHANGE_DATA, 1, queryHex, queryHex.length() / 2);
	}

	public final void exchangeRaw(String dataHex) {
		// Uses command-set id 0, whose replies dispatchExchangeResult returns as raw bytes.
		this.startExchangeCommand(CommandCode.EXCHANGE_DATA, 0, dataHex, dataHex.length() / 2);
	}

	/**
	 * Interprets a finished exchange by its cmdSetID. A missing result or missing data gives error
	 * -10. Id 0 returns the decoded bytes, and id 1 holds a status in characters 2–3 and a reply
	 * type in characters 0–1. Other ids produce no callback.
	 */
	public final void dispatchExchangeResult(HashMap<String, Object> result) {
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;

		if(result == null) {
			if(this.listener != null) {
				this.listener.onError(-10, "");
			}
		} else {
			int cmdSetId = ((Integer)result.get("cmdSetID")).intValue();
			String data = (String)result.get("data");
			int value;
			if(data == null) {
				if(this.listener != null) {
					this.listener.onError(-10, "");
				}
			} else if(cmdSetId == 0) {
				byte[] bytes = HexUtil.hexToBytes(data);
				this.invokeCallbackWithArgument("onExchangeDataReceived", bytes, new Class[]{byte[].class});
			} else if(cmdSetId == 1) {
				// The substring calls need at least 4, 20 or 24 characters, so shorter replies are
				// reported as errors.
				if(data.length() < 4) {
					if(this.listener != null) {
						this.listener.onError(-10, "");
					}
				} else {
					// Characters 2–3 are read as a decimal status and must equal 1; characters
					// that are not decimal digits make parseInt throw.
					value = Integer.parseInt(data.substring(2, 4));
					if(value != 1) {
						if(this.listener != null) {
							this.listener.onError(-10, "");
						}
					} else {
						// Type 1 returns characters 4–23 as the pin-pad mapping, and type 2
						// returns characters 4–19; for example, "0201" followed by 16 characters
						// yields those 16. Any other type produces no callback.
						value = Integer.parseInt(data.substring(0, 2));
						if((value == 1 && data.length() < 24) || (value == 2 && data.length() < 20)) {
							if(this.listener != null) {
								this.listener.onError(-10, "");
							}
						} else if(value == 1) {
							String pinPadMapping = data.substring(4, 24);
							this.invokeCallbackWithArgument("onReturnPinPadMappingFromViPOS", pinPadMapping, new Class[]{String.class});
						} else if(value == 2) {
							String epb = data.substring(4, 20);
							this.invokeCallbackWithArgument("onReturnEPBFromViPOS", epb, new Class[]{String.class});
						}
					}
				}
			}

		}
	}

	public final void setDetectionEnabled(boolean enabled) {
		// Only on the off-to-on change, the current connection is saved in wasHeadsetConnected.
		if(this.isMonitoring != enabled && enabled) {
			this.wasHeadsetConnected = this.isHeadsetConnected();
		}

		this.isMonitoring = enabled;
	}

	public final void release() {
		this.stopWorker();
	}

	public final void encryptExternalData(String dataHex) {
		this.startDataCommand(CommandCode.ENCRYPT_EXTERNAL_DATA, dataHex, dataHex.length() / 2);
	}

	public final void handleBatchApduResponse(HashMap<Integer, String> responses) {
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		this.invokeCallbackWithArgument("onBatchApduResponseReceived", responses, new Class[]{HashMap.class});
	}

	public final CSwiperController.CSwiperControllerState getState() {
		return this.state;
	}

	public final void exchangeApdu(String apduHex) {
		this.startDataCommand(CommandCode.EXCHANGE_APDU, apduHex, apduHex.length() / 2);
	}

	public final void handleEncryptResult(HashMap<String, String> responses) {
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
        // Missing keys become null arguments, passed in the order ksn, encWorkingKey, encData to
        // match the three String parameters.
        String[] arguments = new String[]{responses.get("ksn"), responses.get("encWorkingKey"), responses.get("encData")};
        Class[] parameterTypes = new Class[]{String.class, String.class, String.class};
        Method method = null;

		try {
			method = CSwiperController.CSwiperStateChangedListener.class.getMethod("onEncryptDataCompleted", parameterTypes);
		} catch (SecurityException e) {
			;
		} catch (NoSuchMethodException e) {
			;
		}

		if(method != null) {
			try {
				method.invoke(this.listener, (Object[]) arguments);
				return;
			} catch (IllegalArgumentException e) {
				;
			} catch (IllegalAccessException e) {
				;
			} catch (InvocationTargetException e) {
				e.getTargetException().printStackTrace();
			}
		}

		if(this.listener != null) {
			this.listener.onError(-1, "Failed to invoke callback");
		}

	}

	public final void handleApduResponse(String response) {
		this.state = CSwiperController.CSwiperControllerState.STATE_IDLE;
		this.invokeCallbackWithArgument("onApduResponseReceived", response, new Class[]{String.class});
	}

	public final boolean isHeadsetConnected() {
		boolean connected = false;
		if(!this.skipHeadsetCheck) {
			// Reads the sticky HEADSET_PLUG broadcast; a reader needs a plugged headset with microphone
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.HEADSET_PLUG");
			// With a null receiver this only returns the last sticky HEADSET_PLUG intent and
			// registers nothing; if no such broadcast has been sent, the result is null and the
			// method returns false.
			Intent intent = this.context.registerReceiver(null, filter);
			if(intent != null) {
				boolean plugged = false;
				int plugState = intent.getExtras().getInt("state");
				int microphone = intent.getExtras().getInt("microphone");
				plugged = plugState == 1;
				boolean hasMicrophone = false;
				if(microphone == 1) {
					hasMicrophone = true;
				}

				// Both the plug state and the microphone extra must equal 1; a headset without a
				// microphone counts as not connected.
				connected = plugged & hasMicrophone;
			}
		}

		return connected;
	}

	public final boolean isMonitoring() {
		return this.isMonitoring;
	}

	public final void shutdown() {
		if(this.headsetReceiver != null) {
			try {
				// Android throws IllegalArgumentException for a receiver that is not registered;
				// it is ignored here so shutdown can still finish.
				this.context.unregisterReceiver(this.headsetReceiver);
			} catch (IllegalArgumentException e) {
				;
			}

			this.headsetReceiver = null;
		}

		this.stopWorker();
		System.gc();
	}

	public final boolean checkProductId() {
        boolean matches = false;
        HashMap deviceInfo = (HashMap)this.runSyncCommand(CommandCode.GET_DEVICE_INFO);
        if(deviceInfo == null) {
            matches = false;
        } else {
            String productId = (String)deviceInfo.get("productID");

            try {
                // Expects product ID 1 in MODE_THREE and 0 otherwise; for example, "0" matches
                // outside MODE_THREE. A null or non-numeric ID gives false.
                matches = (isMode(MODE_THREE) ? 1 : 0) == Integer.parseInt(productId);
            } catch (Exception e) {
                matches = false;
            }
        }

		return matches;
    }

	public final String getFirmwareVersion() {
		String version = "";
        HashMap deviceInfo = (HashMap)this.runSyncCommand(CommandCode.GET_DEVICE_INFO);
		if(deviceInfo == null) {
			// A failed query returns the literal text "null", while a missing version key returns
			// an empty string.
			version = "null";
		} else {
			version = (String)deviceInfo.get("firmwareVersion");
			if(version == null) {
				version = "";
			}
		}

		return version;
    }

	public final String getBatteryVoltage() {
		String voltage = (String)this.runSyncCommand(CommandCode.GET_BATTERY_VOLTAGE);
		if(voltage == null) {
			voltage = "";
		}

		return voltage;
	}

	static {
		// Runs once when the class loads, reading mode: 30.0 for MODE_FOUR, 15.0 for MODE_THREE
		// and 17.0 otherwise.
		commandTimeout = isMode(MODE_FOUR)?30.0D:(isMode(MODE_THREE)?15.0D:17.0D);
	}
}
