package com.zentatec.ngx.util;

import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class SKLogging {

	private static Cipher cipher = null;

	private static String logFilePath = null;

	private static File logFile = null;

	public static final byte LOG_DEBUG = 0;

	public static final byte LOG_WARNING = 1;

	public static final byte LOG_ERROR = 2;

	/**
	 * Off by default, so nothing reaches the file or logcat until enableLogs(true) is called.
	 */
	private static boolean loggingEnabled = false;

	private SKLogging() {

	}

	/**
	 * The method will init the encryption, and the log file
	 *
	 * @param applicationDirectory
	 *            -- the directory where the file will be created
	 * @param logFileName
	 *            -- the name of the log file
	 * @param encryptionKey
	 *            -- the encryption key; its SHA-1 hash truncated to 16 bytes is used as AES key
	 */
	public static void initLoggingToFile(String applicationDirectory,
			String logFileName, String encryptionKey) {

		try {
			byte[] key = encryptionKey.getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			key = sha.digest(key);
			// SHA-1 yields 20 bytes; keeping the first 16 gives an AES-128 key.
			key = Arrays.copyOf(key, 16);
			SecretKeySpec secretKeySpec = new SecretKeySpec(key,"AES/ECB/PKCS5Padding");
			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | UnsupportedEncodingException exception) {
			// A key or cipher failure is only logged; the log file is still set up below.
			Log.e("SKMaps", exception.getMessage(), exception);
		}

		// The parent of this path is applicationDirectory, which mkdirs creates when missing.
		logFilePath = String.format("%s/%s", applicationDirectory, logFileName);
		logFile = new File(logFilePath);
		try {
			File parent = logFile.getParentFile();
			parent.mkdirs();
			if (!logFile.exists()) {
				logFile.createNewFile();
			}
		} catch (IOException exception) {
			Log.e("SKMaps", exception.getMessage(), exception);
		}

	}

	/**
	 * This method is used for writing some data to the log file
	 * 
	 * @param tag
	 *            for the message
	 * @param logMessage
	 * @param type
	 *            one of the following options: LOG_DEBUG LOG_WARNING LOG_ERROR
	 */
	public static void writeLog(String tag, String logMessage, byte type) {

		if (loggingEnabled) {
			// Without initLoggingToFile the file step is skipped, but logcat output still happens.
			if (null != logFilePath) {
				// Each call opens and closes its own cipher stream, so every message is appended
				// as a separately finished, padded ciphertext segment, and the shared cipher is
				// reused for the next call.
				try (FileOutputStream fileStream = new FileOutputStream(logFile, true);
						CipherOutputStream cipherOutputStream = new CipherOutputStream(fileStream, cipher)) {

					// The cipher stays null until initLoggingToFile sets it.
					if (cipher == null) {
						Log.e("SKMaps","Please call initLoggingToFile before calling logToFile method");
					} else {
						// The date pattern ends in a newline, so the timestamp sits on its own
						// line and the tag and message follow on the next.
						String message = String.format("-- Timestamp --%s -- %s: %s%s",
								DateFormat.format("dd-MM hh:mm:ss\n", System.currentTimeMillis()),tag, logMessage,"\n");
						cipherOutputStream.write(message.getBytes("UTF-8"));
						cipherOutputStream.flush();
					}
				} catch (IOException exception) {
					Log.e("SKMaps", "Exception occured when writeLog was called. ", exception);
				}
			}

			// Any type value other than the three constants is logged as debug.
			switch (type) {
			case LOG_DEBUG:
				Log.d("SKMaps", tag+ "----" + logMessage);
			
				break;
			case LOG_WARNING:
				Log.w("SKMaps", tag+ "----" + logMessage);
			
				break;
			case LOG_ERROR:
				Log.e("SKMaps", tag+ "----" + logMessage);
			
				break;
			default:
				Log.d("SKMaps", tag+ "----" + logMessage);
			
				break;
			}
		}
	}

	/**
	 * Decrypts the log file and writes it at a supplied location
	 *
	 * @param encryptionKey
	 *            -- the key used when the log file was written
	 * @param decryptFileLocation
	 *            -- where should the decrypted file be written
	 * @param encryptedFileName
	 *            -- the name of the file that will be decrypted
	 * @param decryptedFileName
	 *            -- the name of the decrypted file
	 */
	public static void decryptFile(String encryptionKey, String decryptFileLocation,
			String encryptedFileName, String decryptedFileName)  {
		
		// Both files live in decryptFileLocation, and an existing decrypted file is overwritten.
		try (FileInputStream fileInputStream = new FileInputStream(String.format("%s/%s", decryptFileLocation, encryptedFileName));
			 FileOutputStream fileOutputStream = new FileOutputStream(String.format("%s/%s", decryptFileLocation, decryptedFileName))) {
		
			byte[] key = encryptionKey.getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			key = sha.digest(key);
			// This derivation must match the one in initLoggingToFile, or the log cannot be
			// decrypted.
			key = Arrays.copyOf(key, 16);
			SecretKeySpec secretKeySpec = new SecretKeySpec(key,
					"AES/ECB/PKCS5Padding");
			Cipher decryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			CipherInputStream inputStream = new CipherInputStream(
					fileInputStream, decryptCipher);
			byte[] buffer = new byte[128];
			int amountOfBytesRead;
			while ((amountOfBytesRead = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, amountOfBytesRead);
			}
			inputStream.close();
		} catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException exception) {
			Log.e("SKMaps", exception.getMessage(), exception);
		}
	}

	/**
	 * Enables or disables logging.
	 * @param enable -- the argument for controlling the status of the logs.
	 */
	public static void enableLogs(boolean enable) {
		loggingEnabled = enable;
	}
	
	/**
	 * This method is used for writing some data to the log file
	 * 
	 * @param tag
	 *            for the message
	 * @param exception
	 *            - the exception
	 * @param type
	 *            one of the following options: LOG_DEBUG LOG_WARNING LOG_ERROR
	 */
	public static void writeLog(String tag, Exception exception, byte type) {
		writeLog(tag, exception.getMessage(), type);

	}

	/**
	 * This method is used for writing some data to the log file
	 * 
	 * @param tag
	 *            for the message
	 * @param logMessage
	 * @param exception
	 *            exception The Exception
	 * @param type
	 *            one of the following options: LOG_DEBUG LOG_WARNING LOG_ERROR
	 */
	public static void writeLog(String tag, String logMessage, Exception exception, byte type) {
		String exceptionMessage = exception.getMessage();
		
		// A null exception message is formatted as the text "null".
		String fullMessage = String.format("Message=%s Exception Message= %s", logMessage,exceptionMessage);
		writeLog(tag, fullMessage, type);
	}
}
