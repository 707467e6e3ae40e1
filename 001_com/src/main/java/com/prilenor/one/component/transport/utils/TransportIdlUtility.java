/*
 * Translates transport records between the FileTransportInfo and FileRequestInfo objects and their
 * IDL structs, in both directions. File details travel as an IFileInfo union. The local arm
 * carries a location and an ownership flag. The remote arm carries the size, section counters and
 * a data chunk. The convert overloads build the IDL side, and the copy overloads fill an existing
 * FileTransportInfo from whichever arm is set. Request IDs pass through CommonIdlUtility to and
 * from UUID form.
 */
package com.prilenor.one.component.transport.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.transport.idl.IFileInfo;
import com.prilenor.one.component.transport.idl.IFileRequestInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder;
import com.prilenor.one.component.transport.idl.ILocalFileInfo;
import com.prilenor.one.component.transport.idl.IRemoteFileInfo;
import com.prilenor.one.component.transport.info.FileRequestInfo;
import com.prilenor.one.component.transport.info.FileTransportInfo;

public class TransportIdlUtility extends CommonIdlUtility {

	public static final byte[] EMPTY_BYTE_ARRAY = new byte[] {};

	private TransportIdlUtility() {}

	/**
	 * Swaps a null array for the shared empty array so the remote arm is not handed null data; a
	 * non-null array is returned as is.
	 */
	public static byte[] convert(byte[] data) {
		if (data == null) {
			return EMPTY_BYTE_ARRAY;
		}
		return data;
	}

	public static IFileTransportInfoDataHolder convertToHolder(FileTransportInfo info) {
		IFileTransportInfoDataHolder holder = new IFileTransportInfoDataHolder();
		if (info == null) {
			holder.empty(false);
		} else {
			holder.value(convert(info));
		}
		return holder;
	}

	/**
	 * An empty holder maps back to null; otherwise the held struct is converted.
	 */
	public static FileTransportInfo convert(IFileTransportInfoDataHolder holder) {
		if (holder.is_empty()) {
			return null;
		}
		return convert(holder.value());
	}
	/**
	 * Converts from the FileTransportInfo to IFileTransportInfo 
	 */
	public static IFileTransportInfo convert(FileTransportInfo current) {
		IFileInfo fileInfo = new IFileInfo();

		// m_isLocal picks the union arm, and only that arm's fields are carried into the struct.
		if (current.m_isLocal) {
			fileInfo.localFile(new ILocalFileInfo(CommonIdlUtility.convert(current.m_fileLocation), current.m_assumeFileOwnership));
		} else {
			fileInfo.remoteFile(new IRemoteFileInfo(current.m_fileSize, current.m_currentSection, current.m_maxSections, current.m_dataLength, convert(current.m_data)));
		}

		return new IFileTransportInfo(CommonIdlUtility.convert(current.m_requestId), CommonIdlUtility.convert(current.m_fileName), fileInfo);
	}

	/*
	 * Converts from the IFileTransportInfo to FileTransportInfo 
	 */
	public static FileTransportInfo convert(IFileTransportInfo info) {
		FileTransportInfo current = new FileTransportInfo();

		current.m_requestId = CommonIdlUtility.convertToUuid(info.requestId);
		current.m_fileName = info.fileName;

		// Fields belonging to the arm that is not set keep the defaults of the new
		// FileTransportInfo.
		copy(current, info.fileInfo);
		return current;
	}
	public static void copy(FileTransportInfo current, IFileInfo fileInfo) {
		// If neither arm is set, current is left unchanged.
		if (fileInfo.is_localFile()) {
			copy(current, fileInfo.localFile());
		} else if (fileInfo.is_remoteFile()) {
			copy(current, fileInfo.remoteFile());
		}
	}
	public static void copy(FileTransportInfo current, ILocalFileInfo localFile) {

		current.m_fileLocation = localFile.fileLocation;
		current.m_assumeFileOwnership = localFile.canMove;
		// Marks the record as local, so converting it back sends it through the local arm.
		current.m_isLocal = true;
	}
	public static void copy(FileTransportInfo current, IRemoteFileInfo remoteFile) {
		current.m_fileSize = remoteFile.fileSize;
		current.m_currentSection = remoteFile.currentSection;
		current.m_maxSections = remoteFile.maxSections;
		current.m_dataLength = (int) remoteFile.dataLength;
		current.m_data = remoteFile.data;
		current.m_isLocal = false;
	}

	public static IFileRequestInfo convert(FileRequestInfo current) {
		IFileRequestInfo info = new IFileRequestInfo();

		info.requestId = CommonIdlUtility.convert(current.m_requestId);
		info.isLocal = current.m_isLocal;
		info.transferMode = current.m_transferMode;

		return info;
	}

	public static FileRequestInfo convert(IFileRequestInfo info) {
		FileRequestInfo current = new FileRequestInfo();

		current.m_requestId = CommonIdlUtility.convertToUuid(info.requestId);
		current.m_isLocal = info.isLocal;
		current.m_transferMode = info.transferMode;

		return current;
	}

}
