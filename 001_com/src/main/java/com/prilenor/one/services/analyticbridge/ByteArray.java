package com.prilenor.one.services.analyticbridge;

/**
	 * Helper class for the Analytic Bridge Service that holds a byte array
	 * returned by reference.
	 */
	public class ByteArray
	{
		/**
		 * Out-parameter holder that a callee fills through setByteArray. It stores the reference,
		 * not a copy, and starts out null.
		 */
		public ByteArray() {}
		
		public ByteArray(byte[] byteArrayObject) 
		{ 
			m_byteArray = byteArrayObject; 
		}

		public byte[] getByteArray() 
		{ 
			return m_byteArray; 
		}

		public void setByteArray(byte[] byteArray) 
		{ 
			m_byteArray = byteArray; 
		}
		private byte[] m_byteArray = null;
	}
